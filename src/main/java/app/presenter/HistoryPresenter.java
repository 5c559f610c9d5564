/*
 * Sends a GET with parameters through HttpClientImpl.getWithParams and passes the result to
 * whatever view the base presenter holds. On success the view gets the response text and the
 * request URL. On failure it gets an error notice.
 */
package app.presenter;

import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

public class HistoryPresenter extends BasePresenter<HttpApi.HttpBasicOps> {

    public HttpClientImpl api = new HttpClientImpl();

    public HistoryPresenter() {

    }

    /**
     * Empty here, so submit is the only call that issues a request.
     */
    @Override
    public void load(String url) {

    }

    @Override
    public void submit(String url, Map<String, String> params) {
        api.getWithParams(url, params, new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                // With no view set, the error is dropped without any notice.
                if (view == null) {
                    return ;
                }else {
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null) {
                    return ;
                }else {
                    // Handing back url lets a view that issues several requests match each reply
                    // to its source.
                    view.onRequestSuccess(response, url);
                }
            }

        });
    }
}
