// Stand-in for the Tencent IM SDK (com.tencent.imsdk; served as com.tencent.imsdk:imsdk, but it is a
// native library reaching Tencent's IM service, which cannot run in Robolectric): a plain stand-in that
// lets the app's code run.
package com.tencent.imsdk.session;

import android.app.Application;
import android.content.Context;

public final class SessionWrapper {
    private SessionWrapper() {
    }

    /** Whether this process is the app's main one, the one named as its package. */
    public static boolean isMainProcess(Context context) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName());
    }
}
