/*
 * Sends GET requests for a HttpBasicOps view through one HttpClientImpl: load without params and
 * submit with them. Each outcome goes to onRequestSuccess(body, url) or onRequestError. When view
 * is null a failure shows a toast on appContext. A successful reply to load is then dropped
 * silently, while one to submit still shows the toast.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Presenter over HttpClientImpl in which both load and submit report to the view through onRequestSuccess
 * or onRequestError.
 */
public class ReInfoPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * One client per presenter, shared by load and submit.
     */
    public HttpClientImpl api = new HttpClientImpl();

    /**
     * url is final so the anonymous callback can pass it back with the response.
     */
    @Override
    public void load(final String url) {
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request can finish after detachView. view is then null, and a toast on the
                // static appContext replaces the view call.
                if (ReInfoPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                // Unlike the other callbacks here, there is no toast: the body is simply discarded
                // when no view is held.
                if (ReInfoPresenter.this.view == null) {
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    @Override
    public void submit(final String url, Map<String, String> params) {
        // submit's url is final as well, so its anonymous callback can also return it to the view.
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (ReInfoPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {

                if (ReInfoPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });

    }

}
