/*
 * Holds the latest push token in one shared instance and POSTs it together with the stored
 * kan_token. setPushToken only stores the token, so submitPushToken must be called again once a
 * token exists and the user is logged in.
 */
package app.common;

import android.text.TextUtils;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import app.net.impl.HttpClientImpl;
import okhttp3.Call;

/**
 * Keeps the vendor push token and submits it to the backend for the logged-in user.
 */
public class PushTokenManager {

    private static final PushTokenManager instance = new PushTokenManager();

    public String pushToken;

    public static PushTokenManager getInstance() {
        return instance;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /** Sends nothing without a token, or while logged out (the request would need a kan_token). */
    public void submitPushToken() {
        // Both guards return without a trace, and nothing is queued, so only a later call sends
        // the token.
        if (TextUtils.isEmpty(pushToken) || !AppUtils.getBooleanDefaultFalse("isLogin")) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("kan_token", AppUtils.getKanToken());
        params.put("push_token", pushToken);
        new HttpClientImpl().postWithParams("https://api.example/Client/Index/set_push_token", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure is only logged and is not retried.
                Log.e("push", "push token not submitted: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("push", "push token submitted");
            }
        });
    }
}
