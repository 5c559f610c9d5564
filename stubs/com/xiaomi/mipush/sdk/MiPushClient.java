// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served; it talks to the phone's
// Xiaomi push service, which is not here): a plain stand-in that lets the app's code run.
// With no push service, a registration is never answered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
