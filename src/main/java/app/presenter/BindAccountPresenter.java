/*
 * Sends requests over one api client and forwards each outcome to the attached view, either
 * onRequestSuccess with the request url or onRequestError. load and submit go through
 * StringCallback, which hands over the body as a string. submitWithCallback receives the raw
 * OkHttp Response and reads the body itself. Every callback checks view first; when none is held,
 * a toast on appContext stands in, except on load's success path, which returns silently. No call
 * order is required between the three methods.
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
 * Presenter over HttpClientImpl with load (GET), submit (GET with params) and submitWithCallback
 * (asynchronous POST).
 */
public class BindAccountPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Shared by all three request methods and created once with the presenter.
     */
    public HttpClientImpl api = new HttpClientImpl();

    @Override
    public void load(final String url) {
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The request may complete after detachView has cleared view. The toast then goes
                // through the static appContext.
                if (BindAccountPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // The exception is not passed on; the view only learns that the request failed.
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                // Unlike the other callbacks here, a successful reply with no view is dropped
                // without a toast.
                if (BindAccountPresenter.this.view == null) {
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    /**
     * Plain OkHttp Callback: it is called on an OkHttp worker thread and reads the body by hand.
     */
    public void submitWithCallback(final String url, Map<String, String> params){
        // postAsync takes an okhttp3.Callback, so failure arrives as onFailure with an IOException
        // rather than as StringCallback.onError.
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (BindAccountPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (BindAccountPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    // The response body will not be read here, so the response is closed to
                    // release its connection; string() does that on the success path.
                    response.close();
                    return;
                }
                // string() reads the whole body once; another read of this response fails.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }

    @Override
    public void submit(final String url, Map<String, String> params) {
        // Params go out as a GET request. url is final because the callbacks capture it.
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (BindAccountPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (BindAccountPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }
}
