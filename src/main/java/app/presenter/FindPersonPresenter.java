/*
 * Sends requests and routes their results to the attached view. load (a GET without params) and
 * submit (a GET with params) deliver success as onRequestSuccess with the url and failure as
 * onRequestError. When no view is held, they fall back to the network-error toast on appContext.
 * request skips that routing and passes the caller's StringCallback straight to the client. load,
 * submit and request all share one HttpClientImpl.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class FindPersonPresenter extends BasePresenter<HttpApi.HttpBasicOps> {

    /**
     * Holds the concrete HttpClientImpl, unlike CollectPresenter, which holds the
     * HttpApi.HttpRequests interface.
     */
    public HttpClientImpl api = new HttpClientImpl();

    public FindPersonPresenter() { }

    @Override
    public void load(String url) {
        // url is captured by the anonymous callback and handed back with the reply so the view can
        // match it to this request.
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // A reply that arrives with no view is shown as the network-error toast rather
                // than delivered.
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestSuccess(response, url);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // With no view the failure becomes a toast; otherwise the view gets onRequestError.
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
        // Params go out with the GET; otherwise the handling mirrors load.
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
     * Pass-through: the caller's callback gets the result directly, with no view check and no
     * toast.
     */
    public void request(String url, Map<String, String> params, StringCallback cb) {
        // cb runs whether or not a view is attached, so it must handle a missing view itself.
        api.getWithParams(url, params, cb);
    }
}
