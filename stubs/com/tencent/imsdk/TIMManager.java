// Stand-in for the Tencent IM SDK (com.tencent.imsdk; served as com.tencent.imsdk:imsdk, but it is a
// native library reaching Tencent's IM service, which cannot run in Robolectric): a plain stand-in that
// lets the app's code run.
// It keeps who is logged in (TUIKit.login sets it); logout clears it.
package com.tencent.imsdk;

public class TIMManager {
    /** getLoginStatus while a user is logged in. */
    public static final int STATUS_LOGINED = 1;
    /** getLoginStatus while no user is logged in. */
    public static final int STATUS_LOGOUT = 3;

    private static final TIMManager instance = new TIMManager();
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public int getLoginStatus() {
        // There are only two statuses here, while the SDK also has one for a login under way.
        return loginUser == null ? STATUS_LOGOUT : STATUS_LOGINED;
    }

    /** The logged-in user's id, null when logged out. */
    public String getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(String userId) {
        loginUser = userId;
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        callBack.onSuccess();
    }
}
