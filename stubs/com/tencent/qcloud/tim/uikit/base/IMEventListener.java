// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served; the UI kit over the Tencent IM SDK,
// whose service cannot run in Robolectric): a plain stand-in that lets the app's code run.
package com.tencent.qcloud.tim.uikit.base;

/**
 * Nothing calls onForceOffline here, since TUIKit only stores its listeners.
 */
public abstract class IMEventListener {
    /** The account was logged in elsewhere. */
    public void onForceOffline() {
    }
}
