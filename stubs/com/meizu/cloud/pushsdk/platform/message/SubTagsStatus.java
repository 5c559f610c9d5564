// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served; it talks to the phone's
// Meizu push service, which is not here): a plain stand-in that lets the app's code run.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}
