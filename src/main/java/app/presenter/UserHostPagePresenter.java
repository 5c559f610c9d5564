/*
 * Sends requests for a HttpBasicOps view through one HttpClientImpl. load and submit issue GETs
 * whose StringCallback already delivers the body as text, and fetchData issues a POST through
 * postAsync, whose raw OkHttp Callback reads the body itself. Successes reach
 * onRequestSuccess(body, url) and failures reach onRequestError. With no view held, every failure
 * and any fetchData reply show a toast on appContext, while load and submit replies are dropped.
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
 * load and submit send GETs through StringCallback; fetchData sends a POST through a plain OkHttp
 * Callback.
 */
public class UserHostPagePresenter extends BasePresenter<HttpApi.HttpBasicOps> {

    /**
     * Created with the presenter and shared by all three request methods.
     */
    public HttpClientImpl api = new HttpClientImpl();

    public UserHostPagePresenter() { }

    @Override
    public void load(String url) {
        // url is effectively final, so this callback can capture it without the final keyword that
        // fetchData uses.
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Only a held view gets the body; otherwise the reply is dropped with no toast.
                if (view != null) {
                    view.onRequestSuccess(response, url);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // With no view for onRequestError, the error is shown as a toast on the application
                // context.
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestError();
                }
            }

        });
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (view != null) {
                    view.onRequestSuccess(response, url);
                }
            }

        });
    }


    /**
     * Posts through plain OkHttp, so the body is read by hand in onResponse.
     */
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
                    // Nothing reads the body in this branch, so the response is closed explicitly
                    // to free its connection.
                    response.close();
                }else {
                    // string() reads and closes the body, and a second read of it would fail.
                    view.onRequestSuccess(response.body().string(), url);
                }
            }
        });
    }
}
