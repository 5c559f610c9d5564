/*
 * Adds file downloading through an HttpDownloadClient alongside the usual parameterised request.
 * download hands the caller's FileCallBack straight to the client, so its progress and result go
 * to that callback rather than the view, while submit follows the view-or-toast path and load
 * sends nothing.
 */
package app.presenter;

import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import app.common.AppUtils;
import app.net.api.HttpApi.HttpBasicOps;
import app.net.impl.HttpDownloadClient;
import okhttp3.Call;

public class FilePresenter extends BasePresenter<HttpBasicOps> {

    public HttpDownloadClient fileApi;

    public FilePresenter() {
        this.fileApi = new HttpDownloadClient();
    }

    @Override
    public void load(String url) {
    }

    /**
     * The view is not consulted here; the caller's callback receives every download outcome,
     * including failure.
     */
    public void download(String url, FileCallBack callBack) {
        fileApi.downloadFile(url, callBack);
    }

    @Override
    public void submit(String url, Map<String, String> params) {
        fileApi.getWithParams(url, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A missing view yields a network-error toast, on failure and on success alike.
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
