/*
 * Sends GET requests with params for a HttpBasicOps view through one HttpClientImpl, via submit.
 * Each outcome reaches onRequestSuccess(body, url) or onRequestError, and with no view held both
 * cases show the same toast on appContext.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class SetPhonePresenter extends BasePresenter<HttpApi.HttpBasicOps> {

    /**
     * Created with the presenter and shared by every submit call.
     */
    public HttpClientImpl api = new HttpClientImpl();

    public SetPhonePresenter() {

    }


    /**
     * Empty, so only submit makes a request from this presenter.
     */
    @Override
    public void load(String url) {

    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // url is effectively final, which lets the anonymous StringCallback capture it and hand it
        // back on success.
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
                // Without a view, even a successful reply shows the error toast.
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, "网络错误，请退出重试");
                }else {
                    view.onRequestSuccess(response, url);
                }
            }

        });
    }

}
