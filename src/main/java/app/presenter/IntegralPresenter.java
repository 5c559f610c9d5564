/*
 * Sends requests through one HttpRequests client and routes replies to the attached view. load is
 * a GET without params and submit a GET with params. When no view is held, failures from either
 * method and successes from submit show the network-error toast on appContext. A successful load
 * with no view is dropped silently.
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
 * Both requests report success through onRequestSuccess with the request URL, and failure through onRequestError.
 */
public class IntegralPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Declared as the HttpRequests interface. HttpClientImpl supplies the implementation.
     */
    public HttpRequests api;

    /**
     * api is assigned here, so load and submit find it set before their first call.
     */
    public IntegralPresenter() {
        this.api = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // The exception is dropped; only the fact of failure reaches the view.
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                // Returns without a toast, unlike submit's success path.
                if (null == view) {
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // GET with params. With no view held, either outcome shows only the toast.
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
                // url is handed back so the view can tell this reply from one started by load.
                view.onRequestSuccess(response, url);
            }
        });
    }
}
