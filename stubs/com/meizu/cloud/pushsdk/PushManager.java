// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served; it talks to the phone's
// Meizu push service, which is not here): a plain stand-in that lets the app's code run.
// With no push service, a registration is never answered.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public final class PushManager {
    private PushManager() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
