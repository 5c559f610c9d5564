/*
 * Connects a HttpBasicOps view to requests sent through one HttpClientImpl. submit and
 * submitWithCallback report back through onRequestSuccess, with the body and the request url, or
 * through onRequestError. load sends a GET, but its callbacks pass nothing on. Every reporting
 * callback checks view before it uses it, so a result with nothing to report to becomes a toast on
 * appContext.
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
 * Presenter over HttpClientImpl. submit sends params as a GET and submitWithCallback sends them
 * with postAsync.
 */
public class OutSourcingPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * One client per presenter instance, shared by all three methods and public so callers can
     * reach it directly.
     */
    public HttpClientImpl api = new HttpClientImpl();
    @Override
    public void load(String url) {
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    /**
     * url is final so the anonymous Callback can hand it back with the body, which lets one view
     * tell which request a reply belongs to.
     */
    public void submitWithCallback(final String url, Map<String, String> params){
        // postAsync takes a raw OkHttp Callback rather than submit's StringCallback, so onResponse
        // must read the body itself and may throw IOException from that read.
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // view is null from detachView onward, so a late failure shows a toast instead of
                // calling the view.
                if (OutSourcingPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The same guard applies on success, because the response may arrive after the
                // view was detached.
                if (OutSourcingPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // The body is read once here and handed over together with the request url.
                view.onRequestSuccess(response.body().string(), url);
            }
        });
    }

    @Override
    public void submit(final String url, Map<String, String> params) {
        // A GET with params through a StringCallback, whose onResponse already receives the body
        // as text.
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (OutSourcingPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                // A GET result can also outlive its view, so it is checked the same way.
                if (OutSourcingPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });

    }
}
