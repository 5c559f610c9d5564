// Stand-in for Umeng share (com.umeng.socialize, not served; it hands shares to the WeChat app and
// other hosts): a plain stand-in that lets the app's code run.
package com.umeng.socialize.utils;

import android.util.Log;

public final class SLog {
    private static final String TAG = "umeng_share";

    private SLog() {
    }

    public static void I(String message) {
        Log.i(TAG, message);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
