/*
 * Receives Meizu push callbacks. The push id that arrives in onRegisterStatus is stored in
 * PushTokenManager and then submitted. onRegister and the unregister, switch, tag and alias status
 * callbacks do nothing. A notification tap opens the app's launcher activity, incoming messages
 * are logged before base handling, and built notifications get the app's small status bar icon.
 */
package cn.prirenia.niupianwang.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.prirenia.niupianwang.R;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import app.common.PushTokenManager;

public class MyMzPushReceiver extends MzPushMessageReceiver {

    /**
     * Left empty, so this callback never reaches the token manager. Only onRegisterStatus does.
     */
    @Override
    public void onRegister(Context context, String pushId) {

    }

    @Override
    public void onMessage(Context context, String message) {
        Log.e("mess", message);
        super.onMessage(context, message);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage message) {
        // Any exception while resolving or starting the launch intent is swallowed. A failed tap
        // leaves the app unopened rather than ending the receiver with an error.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("cn.prirenia.niupianwang");

            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onUnRegister(Context mContext, boolean success) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {

    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {

    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
        // Applies to every notification the SDK builds through this builder.
        pushNotificationBuilder.setmStatusbarIcon(R.drawable.mz_push_notification_small_icon);
    }

    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // Every register status call stores and submits its push id. No status or result code is
        // checked first.
        Log.e("mzId", registerStatus.getPushId());

        PushTokenManager.getInstance().setPushToken(registerStatus.getPushId());
        PushTokenManager.getInstance().submitPushToken();
    }


}
