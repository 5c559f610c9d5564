/*
 * Wraps each request made through HttpClientImpl in a callback that checks the attached view
 * first. load and submit use GET through StringCallback, which hands over the body as a string.
 * submitWithCallback uses a raw OkHttp Callback and reads the body itself, and upload sends a file
 * with params. A reply that arrives after detachView only produces a toast through the static
 * appContext, so attachContext must have run before any request is sent.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Presenter over HttpClientImpl covering GET (load, submit), asynchronous POST and file upload.
 * Every path reports to the same view through onRequestSuccess or onRequestError, together with the url.
 */
public class UploadPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * A separate client for each presenter instance, created at construction.
     */
    public HttpClientImpl api = new HttpClientImpl();

    /**
     * Fetches url without params; the final url is captured so the callback can pass it back and
     * the view can tell which request answered.
     */
    @Override
    public void load(final String url) {
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Checked when the reply arrives, not when the call is made: if detachView ran in
                // between, the view is not touched and a toast is shown instead.
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    /**
     * Like load, but passes params to getWithParams; both outcomes reach the view together with
     * this url.
     */
    @Override
    public void submit(final String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });

    }

    /**
     * Posts params through postAsync, which takes a raw OkHttp Callback, so failures arrive as
     * IOException in onFailure rather than in onError.
     */
    public void submitWithCallback(final String url, Map<String, String> params){
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // OkHttp calls onResponse for any reply that arrives, whatever its status code,
                // and string() reads the whole body once, so the view receives the raw text
                // unchecked.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }

    /**
     * Sends params together with the file through uploadFile. Success goes to onRequestSuccess and
     * failure to onRequestError, both with the same url.
     */
    public void upload(final String url, Map<String, String> params, File file){
        api.uploadFile(url, params, file, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view can be detached while an upload is still running. In that case the
                // toast replaces onRequestError.
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();

            }

            @Override
            public void onResponse(String response, int id) {
                if (UploadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }
}
