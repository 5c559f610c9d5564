/*
 * Sends form data over HTTP for an HttpBasicOps view. submit runs a GET with params, but its
 * callbacks are empty, so the outcome is dropped, and load is empty. submitWithCallback posts
 * asynchronously, and its callbacks check the view when the reply arrives, falling back to a toast
 * on appContext when the view has been detached.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Presenter over HttpClientImpl; only submitWithCallback passes results on to the view.
 */
public class FormPresenter extends BasePresenter<HttpBasicOps> {

    public HttpClientImpl api = new HttpClientImpl();

    @Override
    public void submit(final String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });

    }

    @Override
    public void load(String url) {

    }

    /**
     * url is final so the anonymous callback can capture it and hand it back to the view alongside
     * the body.
     */
    public void submitWithCallback(final String url, Map<String, String> params){
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (FormPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (FormPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // string() reads the full body into memory and can be consumed only once per
                // response.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }
}
