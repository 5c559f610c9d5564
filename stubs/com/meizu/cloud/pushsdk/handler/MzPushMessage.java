// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served; it talks to the phone's
// Meizu push service, which is not here): a plain stand-in that lets the app's code run.
// A clicked notification, as it arrives in an intent extra.
package com.meizu.cloud.pushsdk.handler;

import java.io.Serializable;

public class MzPushMessage implements Serializable {
}
