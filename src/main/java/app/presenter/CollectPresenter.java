/*
 * Sends requests through an HttpRequests client and reports results to the attached view. load is
 * a GET without params and submit a GET with params. Both deliver success as onRequestSuccess with
 * the url and failure as onRequestError. When no view is held, both fall back to the network-error
 * toast on appContext. request skips that routing entirely and hands the caller's StringCallback
 * to the same client.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class CollectPresenter extends BasePresenter<HttpApi.HttpBasicOps> {
    /**
     * Typed as the HttpApi.HttpRequests interface, so only that interface's methods are reachable
     * through this field.
     */
    public HttpApi.HttpRequests api = new HttpClientImpl();

    public CollectPresenter() { }

    @Override
    public void load(String url) {
        // url is read inside the anonymous callback, so it must stay effectively final. It is
        // passed back with the reply so the view can tell which request answered.
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A response with no view to receive it is reported with the same toast as a
                // failure.
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestSuccess(response, url);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // With no view the error becomes a toast; otherwise the view gets onRequestError.
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestError();
                }
            }

        });
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // Same routing as load, except that the params map is sent with the GET.
        api.getWithParams(url, params, new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestSuccess(response, url);
                }
            }

        });

    }

    /**
     * Pass-through with no view check and no toast; the given callback receives the result as it
     * is.
     */
    public void request(String url, Map<String, String> params, StringCallback cb) {
        // No view check happens here, so cb may run after the view is gone and must cope with that
        // itself.
        api.getWithParams(url, params, cb);
    }
}
