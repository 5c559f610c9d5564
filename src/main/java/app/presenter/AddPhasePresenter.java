/*
 * Follows the same request flow as AccountSafetyPresenter: a GET via StringCallback in submit and
 * a POST via a raw OkHttp Callback in submitWithCallback. Each hands the body and the URL to the
 * attached HttpBasicOps view. When the view is gone, these callbacks show the net_error string as
 * a toast through appContext instead.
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
 * Presenter over HttpClientImpl whose error text comes from the R.string.net_error resource rather
 * than a literal.
 */
public class AddPhasePresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Shared by submit and submitWithCallback.
     */
    public HttpClientImpl api = new HttpClientImpl();

    @Override
    public void submit(final String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This callback may fire after detachView. The error text is then looked up
                // through appContext at that moment, so attachContext must have run first.
                if (AddPhasePresenter.this.view == null) {
                    // getString resolves in appContext's current configuration, and showShortToast
                    // posts to the main thread when needed.
                    AppUtils.showShortToast(appContext, appContext.getResources().getString(R.string.net_error));
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (AddPhasePresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, appContext.getResources().getString(R.string.net_error));
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });

    }

    @Override
    public void load(String url) {

    }

    /**
     * POST variant using a plain OkHttp Callback, so the body has to be read from the Response by
     * hand.
     */
    public void submitWithCallback(final String url, Map<String, String> params){
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (AddPhasePresenter.this.view == null) {
                    // Runs on an OkHttp worker thread, and AppUtils.toast moves the toast to the
                    // main thread.
                    AppUtils.showShortToast(appContext, appContext.getResources().getString(R.string.net_error));
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so onRequestSuccess below reaches the view off
                // the main thread. An IOException from reading the body propagates out of this
                // callback rather than reaching onRequestError.
                if (AddPhasePresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, appContext.getResources().getString(R.string.net_error));
                    return;
                }
                // string() consumes the body, so it can be read only once.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }
}
