/*
 * Wraps OkHttpUtils and OkHttp to send GET requests, form POSTs and file uploads. Each request is
 * tagged get, post or upload, and all but uploadFile are logged first. getWithParams,
 * postWithParams, postAsync and uploadFile call shouldBlockRequest before sending. It exempts a
 * fixed set of paths through needsLoginCheck, and otherwise blocks when kan_token is empty and the
 * isLogin flag is unset. A blocked call opens the login screen and returns without sending or
 * invoking the callback. getWithCallback skips this check.
 */
package app.net.impl;

import android.util.Log;

import app.common.AppUtils;
import app.net.api.HttpApi;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * HTTP客户端实现
 * @desc 基于OkHttp的请求封装
 */
public class HttpClientImpl implements HttpApi.HttpRequests {

    @Override
    public void getWithCallback(String url, StringCallback callback) {
        logRequest(url, null);
        OkHttpUtils
                .get()
                .url(url)
                .tag("get")
                .params(null)
                .build()
                .execute(callback);
    }

    public void postWithParams(String url, Map<String, String> params, StringCallback callback) {
        logRequest(url, params);
        // The check runs after logging, so a blocked request still shows up in the log.
        if (shouldBlockRequest(params, url)) {
            AppUtils.startLoginActivity();
            return;
        }
        OkHttpUtils.post()
                .params(params)
                .tag("post")
                .url(url)
                .build()
                .execute(callback);
    }

    @Override
    public void getWithParams(String url, Map<String, String> urlParams, StringCallback callback) {
        logRequest(url, urlParams);
        // urlParams must be non-null whenever the url is not exempt, because shouldBlockRequest
        // iterates it.
        if (shouldBlockRequest(urlParams, url)) {
            AppUtils.startLoginActivity();
            return;
        }
        OkHttpUtils
                .get()
                .tag("get")
                .url(url)
                .params(urlParams)
                .build()
                .execute(callback);

    }

    /**
     * 不在免检列表中的地址需要检查登录状态
     */
    public boolean needsLoginCheck(String url) {
        // Exact match on the path, whatever the host: a trailing slash or query string on an
        // exempt URL makes it subject to the check.
        String path = url.replaceFirst("^[a-z]+://[^/]+", "");
        // Only the exact path counts. For example, a url whose part after the host is
        // /Client/Index/get_userinfo returns false, while /Client/Index/get_userinfo?x=1 returns
        // true.
        return !"/Client/NewPartime/detail".equals(path) &&
                !"/Small/SmallComment/find_person".equals(path) &&
                !"/Client/Index/searech_data".equals(path) &&
                !"/Small/SmallComment/get_video_comment".equals(path) &&
                !"/Client/Index/is_collection".equals(path) &&
                !"/Small/SmallComment/get_article_comment".equals(path) &&
                !"/Client/Index/get_userinfo".equals(path);
    }

    public void postAsync(String url, Map<String, String> params, Callback callback) {
        logRequest(url, params);
        if (shouldBlockRequest(params, url)) {
            AppUtils.startLoginActivity();
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        // A null value is sent empty, as the request data classes send it.
        try {
            // If params is null, which passes the block check only for an exempt url, the
            // exception is caught and printed and an empty form is posted.
            for (String key : params.keySet()) {
                builder.add(key, params.get(key) == null ? "" : params.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh OkHttpClient is built on every call, and enqueue runs the request
        // asynchronously, reporting to the OkHttp callback.
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .tag("post")
                .post(formBody)
                .build();
        client.newCall(request).enqueue(callback);
    }

    public void uploadFile(String url, Map<String, String> params, File file, StringCallback callback) {
        if (shouldBlockRequest(params, url)) {
            AppUtils.startLoginActivity();
            return;
        }
        // The file is sent in the multipart part named imgs under its own name, so file must be
        // non-null.
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .tag("upload")
                .addFile("imgs", file.getName(), file)
                .build()
                .execute(callback);
    }

    /**
     * kan_token 为空且未登录时拦截请求
     */
    public boolean shouldBlockRequest(Map<String, String> params, String url) {
        if (!needsLoginCheck(url)) {
            return false;
        }
        // Only a null or empty kan_token leads to the isLogin lookup. For example, kan_token=""
        // with isLogin false returns true, while a missing key returns false.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if ("kan_token".equals(entry.getKey()) && (entry.getValue() == null || "".equals(entry.getValue()))) {
                return !AppUtils.getBooleanDefaultFalse("isLogin");
            }
        }
        return false;
    }


    /**
     * Builds url?key=value& with a trailing ampersand, or just url? when params is null. It
     * swallows any exception, so logging never stops the request. For example, {a=1, kan_token=x}
     * logs u?a=1&kan_token=***&, in map order.
     */
    public void logRequest(String url, Map<String, String> params) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            builder.append("?");
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.append(entry.getKey());
                    builder.append("=");
                    // 不在日志中输出令牌
                    builder.append("kan_token".equals(entry.getKey()) ? "***" : entry.getValue());
                    builder.append("&");
                }
            }
            Log.e("url", builder.toString());
        } catch (Exception e) {
        }
    }

}
