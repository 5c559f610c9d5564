// Stand-in for the Tencent IM SDK (com.tencent.imsdk; served as com.tencent.imsdk:imsdk, but it is a
// native library reaching Tencent's IM service, which cannot run in Robolectric): a plain stand-in that
// lets the app's code run.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
