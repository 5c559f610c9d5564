/*
 * Handles MiPush callbacks. Three of the five overrides only defer to the SDK base class. A
 * notification tap relaunches the app. A successful register result stores the returned id on this
 * receiver instance, then passes it to PushTokenManager, which sets it and then submits it.
 */
package cn.prirenia.niupianwang.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import app.common.PushTokenManager;

import java.util.List;

public class AppMiPushReceiver extends PushMessageReceiver {

    /**
     * Stays null until a register result succeeds. It is overwritten only by that case, so a
     * failed or non-register result leaves the previous value.
     */
    public String registrationId = null;
    public static final String logTag = AppMiPushReceiver.class.getSimpleName();

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Looks up the app's own launch intent by package name. This is null when the package has
        // no launcher activity, and then the tap does nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("cn.prirenia.niupianwang");

        if (intent != null) {
            // The context here is not an activity, so NEW_TASK is needed for startActivity to
            // succeed from this callback.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e(logTag, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        String arg;
        List<String> arguments = message.getCommandArguments();
        // Only the first command argument is used. A null or empty list leaves arg null.
        if (arguments != null && arguments.size() > 0) {
            arg = arguments.get(0);
        } else{
            arg = null;
        }
        Log.e(logTag, "cmd: " + command + " | arg: " + arg + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
        if ("register".equals(command)) {
            // Only result code 0 counts as success. Any other code leaves registrationId and the
            // stored push token untouched.
            if (message.getResultCode() == 0L) {
                registrationId = arg;
                // Only this result hands the id on; other command results keep the stored token.
                PushTokenManager.getInstance().setPushToken(registrationId);
                PushTokenManager.getInstance().submitPushToken();
            }
        }

        Log.e(logTag, "regId: " +registrationId);
    }
}
