/*
 * Sends requests for a HttpBasicOps view through one HttpClientImpl. load issues a plain GET
 * through a StringCallback that delivers the body as text, and requestRaw issues a POST with
 * params through postAsync and a raw OkHttp Callback. Both route success to onRequestSuccess(body,
 * url) and failure to onRequestError, and with no view held they replace either with a toast on
 * appContext.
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
 * Requests go through load (GET) and requestRaw (POST with a raw OkHttp callback). submit sends
 * nothing.
 */
public class WithdrawPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Set once in the constructor and shared by load and requestRaw.
     */
    public HttpClientImpl api;

    public WithdrawPresenter() {
        this.api = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
        // url is effectively final, so the anonymous callback can capture it without the keyword.
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // The url returned identifies which request the body answers.
                view.onRequestSuccess(response, url);
            }
        });
    }

    public void requestRaw(final String url, Map<String, String> params) {
        // Raw OkHttp Callback. It runs on OkHttp's worker thread, and the body is read by hand
        // below.
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    // This branch never reads the body, so the response is closed to free its
                    // connection before returning.
                    response.close();
                    return;
                }
                // string() buffers the whole body and consumes it, so it can be read only once. An
                // IOException from the read is thrown out of onResponse.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }

    @Override
    public void submit(String url, Map<String, String> params) {

    }
}
