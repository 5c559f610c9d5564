/*
 * Sends a GET with params for a HttpBasicOps view through one HttpClientImpl, via submit, and
 * routes the result to onRequestSuccess(body, url) or onRequestError. With no view held, a toast
 * on appContext replaces both.
 */
package app.presenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;
import okhttp3.Call;

/**
 * Only submit sends a request. load does nothing.
 */
public class WalletDetailPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Set once in the constructor and used by every submit.
     */
    public HttpClientImpl api;

    public WalletDetailPresenter() {
        this.api = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // GET with params. Failure cancels the view and success passes the body and url to
        // onRequestSuccess. With no view held, only a toast is shown.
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
                // A successful reply without a view is discarded, and the same toast as for a
                // failure is shown.
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // Passing url back lets one view handle replies from several request urls.
                view.onRequestSuccess(response, url);
            }
        });
    }
}
