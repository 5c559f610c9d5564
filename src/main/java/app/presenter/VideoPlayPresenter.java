/*
 * Sends requests for a HttpBasicOpsAlt view through one HttpClientImpl. submit issues a GET with
 * params and reports through onRequestSuccess or onRequestError. requestWithFallback issues a POST
 * with params and reports every outcome, failure included, through onPostResult with the url. With
 * no view held, both methods show a toast on appContext instead.
 */
package app.presenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import app.common.AppUtils;
import app.net.impl.HttpClientImpl;
import app.net.api.HttpApiBranchI0.HttpBasicOpsAlt;
import okhttp3.Call;

/**
 * The view type is HttpBasicOpsAlt, not HttpBasicOps. requestWithFallback calls onPostResult on it.
 */
public class VideoPlayPresenter extends BasePresenter<HttpBasicOpsAlt> {

    /**
     * Set once in the constructor and shared by submit and requestWithFallback.
     */
    public HttpClientImpl api;

    public VideoPlayPresenter() {
        this.api = new HttpClientImpl();
    }

    /**
     * No-op. Requests start only through submit and requestWithFallback.
     */
    @Override
    public void load(String url) {
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // url is effectively final, so the callback can capture it and return it with the body.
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
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    /**
     * This POST never calls onRequestError. A failure still goes through onPostResult, with the fixed text
     * "失败" in place of a body. A view must tell failure from success by that text.
     */
    public void requestWithFallback(final String url, Map<String, String> params) {
        // postWithParams takes the same StringCallback as the GETs, so the body arrives as text.
        api.postWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onPostResult("失败", url);
            }

            @Override
            public void onResponse(String response, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // Same call as on the failure path, so onPostResult receives either the server
                // body or the fixed failure text.
                view.onPostResult(response, url);
            }
        });
    }
}
