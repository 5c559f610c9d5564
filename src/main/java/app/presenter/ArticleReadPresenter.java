/*
 * Sends requests over one api client and routes each outcome to the attached view. submit issues a
 * GET with params and reports through onRequestSuccess or onRequestError. fetchFallback issues a
 * POST and reports every outcome through onPostResult. Both use the view and appContext inherited
 * from BasePresenter and check view before using it, so a reply that arrives with no view only
 * shows the network-error toast. load is empty, so this presenter never sends a plain GET on its
 * own.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApiBranchB2.HttpBasicOpsVariant;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Works with HttpBasicOpsVariant, so results go to onRequestSuccess and onPostResult.
 */
public class ArticleReadPresenter extends BasePresenter<HttpBasicOpsVariant> {

    /**
     * One client per presenter instance, created with it and used by both submit and
     * fetchFallback.
     */
    public HttpClientImpl api = new HttpClientImpl();

    @Override
    public void submit(final String url, Map<String, String> params) {
        // url is final so the anonymous callback can hand it back with the reply, letting the view
        // tell which request answered.
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (ArticleReadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (ArticleReadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });

    }

    /**
     * Left empty, so calling load sends nothing and the view is never notified.
     */
    @Override
    public void load(String url) {

    }

    /**
     * POST counterpart of submit. Every outcome, failure included, goes to onPostResult together with
     * the request url.
     */
    public void fetchFallback(final String url, Map<String, String> params){
        api.postWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (ArticleReadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // On failure a fixed literal takes the place of the response body.
                view.onPostResult("失败", url);
            }

            @Override
            public void onResponse(String response, int id) {
                // The response may arrive after detachView, so view is checked first.
                if (ArticleReadPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onPostResult(response, url);
            }
        });

    }
}
