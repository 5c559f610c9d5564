// Stand-in for the Heytap (Oppo) push SDK (com.heytap.msp.push, not served; it talks to the phone's
// Heytap push service, which is not here): a plain stand-in that lets the app's code run. It says
// that push is not supported, as on a phone without that service.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static boolean isSupportPush() {
        return false;
    }

    /**
     * This does nothing here, while the Heytap SDK's init sets up push for the app.
     */
    public static void init(Context context, boolean debug) {
    }
}
