// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served; the UI kit over the Tencent IM SDK,
// whose service cannot run in Robolectric): a plain stand-in that lets the app's code run.
// login keeps the user as logged in (TIMManager), unInit forgets the listeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public final class TUIKit {
    private static Context appContext;
    private static final List<IMEventListener> listeners = new ArrayList<>();

    private TUIKit() {
    }

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void unInit() {
        listeners.clear();
    }

    /**
     * Any user and sig are accepted and the callback answers at once with null, while the kit logs
     * in to the IM service and answers later.
     */
    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        TIMManager.getInstance().setLoginUser(userId);
        callBack.onSuccess(null);
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }
}
