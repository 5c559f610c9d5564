/*
 * Sends requests for a HttpBasicOps view through one HttpClientImpl: submit as a GET with a
 * StringCallback, and fetchData as a POST via postAsync with a raw OkHttp Callback. Outcomes go to
 * onRequestSuccess(body, url) or onRequestError when view is set. With no view, every failure and
 * any fetchData reply become a toast on appContext, while a submit reply is dropped without one.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * load is a no-op here; submit sends a GET through the StringCallback client, and fetchData sends
 * a POST through a plain OkHttp Callback.
 */
public class RegisterPresenter extends BasePresenter<HttpApi.HttpBasicOps> {
    public HttpClientImpl api = new HttpClientImpl();

    public RegisterPresenter() { }

    /**
     * Left empty, so calling load sends no request at all.
     */
    @Override
    public void load(String url) {

    }

    /**
     * url is not declared final but is effectively final, so the anonymous callback may still
     * capture it.
     */
    @Override
    public void submit(String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                // With no view to notify, the failure is shown as a toast on the application
                // context instead.
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // No else branch: a reply with no view is dropped without a toast, unlike
                // fetchData's.
                if (view != null) {
                    view.onRequestSuccess(response, url);
                }
            }

        });
    }


    public void fetchData(final String url, Map<String, String> params) {
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                    // Nothing reads the body in this branch, so the response is closed here to
                    // release its connection.
                    response.close();
                }else {
                    // string() reads and closes the body, so it is read once here and passed on as
                    // text.
                    view.onRequestSuccess(response.body().string(), url);
                }
            }
        });
    }
}
