/*
 * Runs plain and parameterised requests through one HttpClientImpl and forwards each result to the
 * inherited view. No toasts are shown: whenever no view is attached, both success and failure are
 * discarded, so a response arriving after the view detaches has no effect.
 */
package app.presenter;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpClientImpl;
import okhttp3.Call;

public class FavoritePresenter2 extends BasePresenter<HttpBasicOps> {

    /**
     * Built once in the constructor and shared by load and submit.
     */
    public HttpClientImpl favoriteApi;

    public FavoritePresenter2() {
        this.favoriteApi = new HttpClientImpl();
    }

    @Override
    public void load(String url) {
        // Plain GET of url. Failure cancels the view and success passes the body and url to
        // onRequestSuccess.
        favoriteApi.getWithCallback(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null == view) {
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (null == view) {
                    return;
                }
                view.onRequestSuccess(response, url);
            }
        });
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        favoriteApi.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Same silent return as in load, so a failure with no view attached is reported
                // nowhere.
                if (null == view) {
                    return;
                }
                view.onRequestError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (null == view) {
                    return;
                }
                // Only the url is passed back, not the params, so two requests to one url with
                // different params look alike to the view.
                view.onRequestSuccess(response, url);
            }
        });
    }
}
