/*
 * Downloads a file with a plain GET after logging its url, handing the result to the file
 * callback.
 */
package app.net.impl;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

public class HttpDownloadClient extends HttpClientImpl {
    public void downloadFile(String url, FileCallBack callBack){
        super.logRequest(url, null);
        OkHttpUtils.get().url(url).build().execute(callBack);
    }
}
