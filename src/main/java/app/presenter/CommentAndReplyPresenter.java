/*
 * Sends requests over one HttpClientImpl. submit fires a GET with params and discards its outcome.
 * fetchData POSTs and passes the body text to the view's onRequestSuccess with the url, or calls
 * onRequestError on failure. When no view is held, fetchData shows the network-error toast on
 * appContext instead. load is empty.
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
 * submit sends its request and then forgets it; only fetchData reports back to the view.
 */
public class CommentAndReplyPresenter extends BasePresenter<HttpApi.HttpBasicOps> {

    /**
     * Shared by submit and fetchData.
     */
    public HttpClientImpl api = new HttpClientImpl();

    public CommentAndReplyPresenter() { }

    @Override
    public void load(String url) {

    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // the result of this request is ignored
        api.getWithParams(url, params, new StringCallback(){
            // Failures are swallowed as well, so neither the view nor a toast learns of them.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }

        });
    }

    public void fetchData(final String url, Map<String, String> params) {
        // A raw okhttp3.Callback is used, so the body is read here rather than by a library
        // callback, and failures arrive as an IOException.
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    // The IOException itself is not forwarded; the view only learns that the
                    // request failed.
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    // string() reads and closes the body, so it is turned into text once, here.
                    view.onRequestSuccess(response.body().string(), url);
                }
            }
        });
    }
}
