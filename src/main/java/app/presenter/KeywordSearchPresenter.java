/*
 * Sends requests through one HttpClientImpl and routes replies to the attached view. load is a GET
 * without params and submit a GET with params. request passes the caller's own StringCallback to
 * the client untouched. load and submit report failure as onRequestError and success as
 * onRequestSuccess with the url. When no view is held they use the network-error toast on
 * appContext, except that a successful load with no view is dropped without a toast.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class KeywordSearchPresenter extends BasePresenter<HttpApi.HttpBasicOps> {

    public HttpClientImpl api = new HttpClientImpl();

    public KeywordSearchPresenter() { }

    @Override
    public void load(String url) {
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // With no view the reply is discarded silently, unlike in submit, which shows a
                // toast.
                if (view != null) {
                    view.onRequestSuccess(response, url);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // No view means no one to call onRequestError on, so the failure is shown as a toast on the
                // application context.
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
        // Params go out with the GET; url is handed back with the reply so the view can match it.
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
                // A reply that arrives with no view is shown as the network-error toast rather
                // than dropped.
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestSuccess(response, url);
                }
            }

        });

    }

    /**
     * Hands the caller's callback straight to the client, so the caller alone handles the result
     * and a missing view.
     */
    public void request(String url, Map<String, String> params, StringCallback cb) {
        api.getWithParams(url, params, cb);
    }
}
