/*
 * Receives HMS push callbacks. Incoming message data is logged after the base handling. Each new
 * token is stored in PushTokenManager and then submitted, so a token refresh reaches the same path
 * as the other push receivers.
 */
package cn.prirenia.niupianwang.receiver;

import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import app.common.PushTokenManager;

public class MyHWService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.e("message", message.getData());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        PushTokenManager.getInstance().setPushToken(token);
        PushTokenManager.getInstance().submitPushToken();
    }

}
