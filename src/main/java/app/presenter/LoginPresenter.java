/*
 * Sends requests through one HttpClientImpl and forwards replies to the attached view. requestRaw
 * POSTs and reads the body from the raw OkHttp Response. submit GETs with params through a
 * StringCallback. Both report failure as onRequestError and success as onRequestSuccess with the
 * url. With no view held, both show only the network-error toast on appContext. load is empty, so
 * it sends nothing.
 */
package app.presenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * load does nothing. Requests go through requestRaw (POST, raw callback) or submit (GET with
 * params).
 */
public class LoginPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Shared by requestRaw and submit, and assigned in the constructor before either can run.
     */
    public HttpClientImpl accountApi;

    public LoginPresenter() {
        this.accountApi = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
    }

    /**
     * Raw OkHttp Callback, so both methods run on OkHttp's worker thread. The body is read here,
     * not by the library.
     */
    public void requestRaw(final String url, Map<String, String> params) {
        // url is final so the callback can hand it back with the body.
        accountApi.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // The IOException is not forwarded; the view only learns that the request failed.
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // string() buffers the full body and consumes it, so this response body can be
                // read only once.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }

    /**
     * Goes through StringCallback, which reads the body itself and hands over the string.
     */
    @Override
    public void submit(String url, Map<String, String> params) {
        accountApi.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // The exception is dropped here too, as in requestRaw.
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // Same delivery as requestRaw, so the view handles both replies the same way and
                // tells them apart by url.
                view.onRequestSuccess(response, url);
            }
        });
    }
}
