/*
 * Sends requests for an HttpBasicOps view. submit performs a GET through a StringCallback and
 * submitWithCallback a POST through a raw OkHttp Callback. Both pass the body and the request URL
 * to onRequestSuccess, so one view can tell several requests apart. Every callback checks view
 * first, since a reply can arrive after the view is gone.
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
 * Presenter over HttpClientImpl that reports to an HttpBasicOps view through onRequestSuccess and
 * onRequestError.
 */
public class AccountSafetyPresenter extends BasePresenter<HttpBasicOps>{

    /**
     * One client per presenter, shared by both request methods.
     */
    public HttpClientImpl api = new HttpClientImpl();

    @Override
    public void submit(final String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure arriving after detachView finds view null, so it shows a toast on the
                // static appContext instead.
                if (AccountSafetyPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (AccountSafetyPresenter.this.view == null) {
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });

    }

    @Override
    public void load(String url) {

    }

    public void submitWithCallback(final String url, Map<String, String> params){
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (AccountSafetyPresenter.this.view == null) {
                    // showShortToast posts to the main thread by itself, so this call works from
                    // OkHttp's worker thread.
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread. string() reads the entire body and may be
                // called only once per response.
                if (AccountSafetyPresenter.this.view == null) {
                    // Closing the unread response releases its connection.
                    response.close();
                    return;
                }
                // onRequestSuccess is therefore called off the main thread here, so a view that
                // touches widgets has to switch threads itself.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }
}
