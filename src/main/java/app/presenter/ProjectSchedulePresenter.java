/*
 * Sends GET and POST requests for a HttpBasicOps view through one HttpClientImpl. submit uses a
 * StringCallback that already delivers text, while submitWithCallback uses postAsync with a raw
 * OkHttp Callback that reads the body itself. Both route the outcome to onRequestSuccess with the
 * url or to onRequestError, and show a toast on appContext instead when view is null. load sends
 * nothing.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;

import cn.prirenia.niupianwang.R;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Presenter over HttpClientImpl. submit takes its error text from R.string.net_error, while
 * submitWithCallback uses a literal.
 */
public class ProjectSchedulePresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Created with the presenter and shared by both request methods.
     */
    public HttpClientImpl api = new HttpClientImpl();
    @Override
    public void submit(final String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // When no view is attached, the resource string is read from appContext, which
                // must already have been set by attachContext.
                if (ProjectSchedulePresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, appContext.getResources().getString(R.string.net_error));
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                // A reply with no view to receive it is dropped, and the same net_error toast is
                // shown as for a failure.
                if (ProjectSchedulePresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, appContext.getResources().getString(R.string.net_error));
                    return;
                }
                // url is final in the signature so this anonymous callback can return it with the
                // body.
                view.onRequestSuccess(response, url);
            }
        });
    }

    @Override
    public void load(String url) {

    }

    /**
     * Asynchronous POST through a plain OkHttp Callback, which runs on an OkHttp worker thread.
     */
    public void submitWithCallback(final String url, Map<String, String> params){
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (ProjectSchedulePresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Checked before the body is read, so with no view the body is never read.
                if (ProjectSchedulePresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // string() reads and consumes the whole body, so a response can be read only once.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }
}
