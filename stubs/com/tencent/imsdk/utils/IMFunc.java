// Stand-in for the Tencent IM SDK (com.tencent.imsdk; served as com.tencent.imsdk:imsdk, but it is a
// native library reaching Tencent's IM service, which cannot run in Robolectric): a plain stand-in that
// lets the app's code run.
// The brand checks read the device's maker.
package com.tencent.imsdk.utils;

import android.os.Build;

public final class IMFunc {
    private IMFunc() {
    }

    private static boolean madeBy(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandXiaoMi() {
        return madeBy("Xiaomi");
    }

    public static boolean isBrandHuawei() {
        return madeBy("HUAWEI");
    }

    public static boolean isBrandVivo() {
        return madeBy("vivo");
    }

    public static boolean isBrandMeizu() {
        return madeBy("Meizu");
    }

    public static boolean isBrandOppo() {
        return madeBy("OPPO");
    }
}
