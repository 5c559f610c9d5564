/*
 * Sends GET requests with query parameters straight through OkHttpUtils, with no logging and no
 * login check; getWithCallback sends nothing and calls nothing.
 */
package app.net.impl;

import app.net.api.HttpApi;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

public class HttpGetClient implements HttpApi.HttpRequests {

    @Override
    public void getWithParams(String url, Map<String, String> urlParams, StringCallback callback) {
        OkHttpUtils.get().url(url).params(urlParams).build().execute(callback);
    }

    @Override
    public void getWithCallback(String url, StringCallback callback) {
    }
}
