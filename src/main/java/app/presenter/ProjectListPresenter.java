/*
 * Sends requests for a HttpBasicOps view through one HttpClientImpl. submit issues a GET with
 * params and routes the outcome to onRequestSuccess(body, url) or onRequestError, and shows a
 * toast on appContext instead when view is null.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * Presenter over HttpClientImpl in which only submit reports to the view.
 */
public class ProjectListPresenter extends BasePresenter<HttpBasicOps> {

    /**
     * Created with the presenter and reused for every request it sends.
     */
    public HttpClientImpl api = new HttpClientImpl();
    @Override
    public void load(String url) {
        api.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    /**
     * Params go out as a GET. url is final because the anonymous callback captures it.
     */
    @Override
    public void submit(final String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A request can outlive its view. After detachView the result is dropped and a
                // toast is shown instead.
                if (ProjectListPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                // Same guard as onError: with no view, the successful body is dropped and the
                // toast is shown instead.
                if (ProjectListPresenter.this.view == null) {
                    AppUtils.showShortToast(appContext, "网络错误，请退出重试");
                    return;
                }
                // Handing the url back lets one view tell apart replies to different requests.
                view.onRequestSuccess(response, url);
            }
        });

    }
}
