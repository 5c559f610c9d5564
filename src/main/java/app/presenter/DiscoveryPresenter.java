/*
 * Sends requests over one HttpClientImpl and routes each outcome to the attached view. load is a
 * GET without params and submit a GET with params. Success reaches onRequestSuccess with the url
 * and failure reaches onRequestError. When no view is held, either outcome shows the network-error
 * toast on appContext instead.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class DiscoveryPresenter extends BasePresenter<HttpApi.HttpBasicOps> {

    /**
     * Shared by load and submit and created once with the presenter.
     */
    public HttpClientImpl api = new HttpClientImpl();

    public DiscoveryPresenter() { }

    @Override
    public void load(String url) {
        // Same handling as submit, but a plain GET on url that takes no params.
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Without a view, even a good reply is reported through the network-error toast.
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
        // The params map travels with the GET; a null view is handled the same way as in load.
        api.getWithParams(url, params, new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    // The exception is not forwarded.
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    // url is handed back so the view can tell this reply from one started by load.
                    view.onRequestSuccess(response, url);
                }
            }

        });

    }
}
