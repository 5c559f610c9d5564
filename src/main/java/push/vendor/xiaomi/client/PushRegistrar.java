package push.vendor.xiaomi.client;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * Registers the app with Xiaomi push; the result arrives in the app's Xiaomi push receiver.
 */
public class PushRegistrar {

    public static void register(Context context, String appId, String appKey) {
        MiPushClient.registerPush(context, appId, appKey);
    }
}
