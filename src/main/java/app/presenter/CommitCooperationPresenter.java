/*
 * Sends requests and forwards their outcomes to the attached view. submit is a GET with params;
 * fetchData is a POST through a raw OkHttp callback. Success reaches onRequestSuccess with the url
 * and failure reaches onRequestError. With no view, either path shows a toast whose text is looked
 * up from R.string.net_error through appContext. load is empty, so only these two methods send
 * anything.
 */
package app.presenter;

import app.common.AppUtils;
import app.net.api.HttpApi;
import app.net.impl.HttpClientImpl;

import cn.prirenia.niupianwang.R;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Toasts here take their text from the net_error string resource, not from a literal as in the
 * sibling presenters.
 */
public class CommitCooperationPresenter extends BasePresenter<HttpApi.HttpBasicOps>{

    /**
     * One client per presenter, used by submit and fetchData.
     */
    public HttpClientImpl api = new HttpClientImpl();

    public CommitCooperationPresenter() { }

    /**
     * Empty, so callers must use submit or fetchData to send anything.
     */
    @Override
    public void load(String url) {

    }

    @Override
    public void submit(String url, Map<String, String> params) {
        // url is passed back on success so the view can match the reply to its request.
        api.getWithParams(url, params, new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    // The resource is looked up through appContext each time the callback runs.
                    AppUtils.showShortToast(BasePresenter.appContext, appContext.getResources().getString(R.string.net_error));
                }else {
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (view == null) {
                    // A reply with no view is still shown as the error toast, since there is
                    // nowhere to deliver it.
                    AppUtils.showShortToast(BasePresenter.appContext, appContext.getResources().getString(R.string.net_error));
                }else {
                    view.onRequestSuccess(response, url);
                }
            }

        });
    }


    public void fetchData(final String url, Map<String, String> params) {
        // postAsync delivers to an okhttp3.Callback, so failure comes as onFailure with an
        // IOException and success as an unread Response.
        api.postAsync(url, params, new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, appContext.getResources().getString(R.string.net_error));
                }else {
                    // Only the fact of failure reaches the view; the exception is dropped.
                    view.onRequestError();
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                if (view == null) {
                    AppUtils.showShortToast(BasePresenter.appContext, appContext.getResources().getString(R.string.net_error));
                }else {
                    // ResponseBody.string() may be called only once, because it closes the body.
                    view.onRequestSuccess(response.body().string(), url);
                }
            }
        });
    }
}
