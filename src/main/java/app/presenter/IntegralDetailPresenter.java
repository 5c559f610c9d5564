/*
 * Sends requests through one HttpRequests client and routes replies to the attached view. load is
 * a GET without params and submit a GET with params. Failure reaches onRequestError and success
 * reaches onRequestSuccess with the url. When no view is held, failures show the network-error
 * toast on appContext. In that case load drops a success silently, while submit shows the toast.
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
 * Both load and submit report success through onRequestSuccess with the request URL, so the view can tell
 * which request answered.
 */
public class IntegralDetailPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Declared as the HttpRequests interface. HttpClientImpl supplies the implementation.
     */
    public HttpRequests detailApi;

    /**
     * detailApi is set here, before load or submit can dereference it.
     */
    public IntegralDetailPresenter() {
        this.detailApi = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
        detailApi.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // The exception is not passed on; the view only learns that the load failed.
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                // Unlike submit, a successful load with no view returns without a toast.
                if (null == view) {
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // Same reporting as load: onRequestError on failure and onRequestSuccess on success. With no view held,
        // only a toast is shown.
        detailApi.getWithParams(url, params, new StringCallback() {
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
