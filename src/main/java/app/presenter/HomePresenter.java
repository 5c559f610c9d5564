/*
 * Posts parameters asynchronously through HttpClientImpl.postAsync and reports the outcome to the
 * view. load and submit are empty, so fetchData is the only method that sends anything.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import java.io.IOException;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Response;

public class HomePresenter extends BasePresenter<HttpApi.HttpBasicOps>{

    public HttpClientImpl api = new HttpClientImpl();

    public HomePresenter() {}

    @Override
    public void load(String url) {

    }

    @Override
    public void submit(String url, Map<String, String> params) {

    }

    /**
     * url is final because the anonymous callback below reads it.
     */
    public void fetchData(final String url, Map<String, String> params) {
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // A missing view is not silent here. Both failure and response paths fall back to
                // a short toast through the shared application context.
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
                }else {
                    // The whole body is read into one String before being passed on, and the
                    // request URL goes with it.
                    view.onRequestSuccess(response.body().string(), url);
                }
            }
        });
    }
}
