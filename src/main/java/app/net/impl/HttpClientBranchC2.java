/*
 * Implements the request interface with empty GET methods: no request goes out and the given
 * callback is never invoked.
 */
package app.net.impl;

import app.net.api.HttpApi;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * HTTP请求接口的空实现
 */
public class HttpClientBranchC2 implements HttpApi.HttpRequests {

    @Override
    public void getWithCallback(String url, StringCallback callback) {
        // 无业务逻辑
    }

    @Override
    public void getWithParams(String url, Map<String, String> urlParams, StringCallback callback) {
        // 无业务逻辑
    }

}
