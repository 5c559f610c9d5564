package app.net.api;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

public interface HttpApi {

    /**
     * HTTP 请求能力接口
     */
    interface HttpRequests {
        void getWithCallback(String url, StringCallback callback);
        void getWithParams(String url, Map<String, String> urlParams, StringCallback callback);
    }

    /**
     * Declares no members, so implementing it adds no methods to satisfy.
     */
    interface HttpTag { }

    /**
     * Callbacks of a view for the result of a request: the response and its url, or a failure.
     */
    interface HttpBasicOps {
        void onRequestSuccess(String response, String url);
        void onRequestError();
    }

}
