/*
 * Sends every kind of request the client offers for one HttpBasicOps view: a plain GET in load, a
 * GET with params in submit, a POST through a raw OkHttp Callback in requestRaw, and a multipart
 * upload in uploadFile. All of them share one HttpClientImpl made in the constructor. The three
 * StringCallback paths receive the body as text, while requestRaw reads it from the Response
 * itself. When view is null, any outcome, success included, is replaced by a toast on appContext.
 */
package app.presenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Every request this presenter makes reports back the same way: success passes the body and the
 * request URL to view.onRequestSuccess, and failure calls view.onRequestError.
 */
public class UserInfoPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Public and not final, set once in the constructor, so callers can replace the client before
     * a request.
     */
    public HttpClientImpl api;

    public UserInfoPresenter() {
        this.api = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
        // load's url is effectively final, so the anonymous callback captures it and returns it on
        // success.
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Each callback checks view first. With no view held, the result is dropped and
                // only a toast is shown through appContext.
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
                view.onRequestSuccess(response, url);
            }
        });
    }

    /**
     * Uses a raw OkHttp Callback instead of StringCallback. OkHttp runs it on its own worker
     * thread, and the body has to be read here by hand.
     */
    public void requestRaw(final String url, Map<String, String> params) {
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
                // With no view held, the body is never read on this path.
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // string() reads the whole body into memory and consumes it, so it can be read
                // only once. An IOException from this read is thrown out of onResponse.
                view.onRequestSuccess(response.body().string(), url);
            }
        });

    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // Same routing as load, but the params map goes along with the GET.
        api.getWithParams(url, params, new StringCallback() {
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
                // A successful reply with no view still shows the error toast, and the body is
                // discarded.
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    /**
     * Multipart upload of file together with params. Its outcome reaches the view exactly as
     * load's does.
     */
    public void uploadFile(final String url, Map<String, String> params, File file) {
        // The file and params are passed to the client's uploadFile, and the reply arrives as
        // text, as it does for the GETs.
        api.uploadFile(url, params, file, new StringCallback() {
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
                // The url returned is the upload target, so a view can tell an upload reply from a
                // load or submit reply only if their urls differ.
                view.onRequestSuccess(response, url);
            }
        });
    }
}
