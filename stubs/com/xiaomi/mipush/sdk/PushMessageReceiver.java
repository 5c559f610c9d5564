// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served; it talks to the phone's
// Xiaomi push service, which is not here): a plain stand-in that lets the app's code run.
// onReceive hands what the push service sends to the callbacks: a MiPushCommandMessage in the
// "message" extra to onCommandResult and onReceiveRegisterResult (which tell the commands apart),
// a MiPushMessage to onNotificationMessageClicked, onNotificationMessageArrived or
// onReceivePassThroughMessage after the intent's action: RECEIVE_MESSAGE (a click) and MESSAGE_ARRIVED
// are actions the app's manifest declares for its receiver, any other is a pass-through message.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "message";
    public static final String ACTION_CLICKED = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";

    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message instanceof MiPushCommandMessage) {
            // Every command result goes to both callbacks. The Xiaomi SDK calls
            // onReceiveRegisterResult for the register command only, so an override here must
            // check getCommand.
            onCommandResult(context, (MiPushCommandMessage) message);
            onReceiveRegisterResult(context, (MiPushCommandMessage) message);
        } else if (message instanceof MiPushMessage) {
            if (ACTION_CLICKED.equals(intent.getAction())) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else if (ACTION_ARRIVED.equals(intent.getAction())) {
                onNotificationMessageArrived(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
