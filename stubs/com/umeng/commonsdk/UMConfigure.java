// Stand-in for Umeng common (com.umeng.commonsdk; served in part as com.umeng.umsdk:*, but it
// reports to Umeng's service, which cannot be reached here): a plain stand-in that lets the app's code
// run. Reports and page views go to the log.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    /**
     * Does nothing here, while Umeng's init starts its SDK.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
