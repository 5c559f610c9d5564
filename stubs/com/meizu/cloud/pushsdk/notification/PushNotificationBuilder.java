// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served; it talks to the phone's
// Meizu push service, which is not here): a plain stand-in that lets the app's code run.
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
    /** The status bar icon of the notifications it builds; with no push service, none are built. */
    public void setmStatusbarIcon(int icon) {
    }
}
