/*
 * Sends requests through one HttpRequests client and passes replies to the attached view. load is
 * a GET without params, and its failures are dropped silently. submit is a GET with params and
 * reports failure as onRequestError. Both deliver success as onRequestSuccess with the url. With
 * no view held, a reply or a submit failure only shows the network-error toast on appContext.
 */
package app.presenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.api.HttpApi.HttpRequests;
import app.net.impl.HttpClientImpl;
import okhttp3.Call;

/**
 * load and submit handle failure differently. A failed load leaves the view untouched, while a
 * failed submit calls view.onRequestError.
 */
public class FindProjectPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Declared as the HttpRequests interface, so only its methods are used. HttpClientImpl is the
     * implementation.
     */
    public HttpRequests listApi;

    /**
     * load and submit both dereference listApi, so it must be set here before either is called.
     */
    public FindProjectPresenter() {
        this.listApi = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
        listApi.getWithCallback(url, new StringCallback() {
            // A failed load changes nothing on the view and shows no toast, so the screen stays as
            // it was.
            @Override
            public void onError(Call call, Exception e, int id) {
                // 请求失败时不做处理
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

    @Override
    public void submit(String url, Map<String, String> params) {
        // Unlike load, a failure here calls onRequestError on the view, or shows the toast when no view is
        // held.
        listApi.getWithParams(url, params, new StringCallback() {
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
}
