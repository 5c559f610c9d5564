// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served; it talks to the phone's
// Xiaomi push service, which is not here): a plain stand-in that lets the app's code run.
// A pushed message, as it arrives in an intent extra.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * No fields here; Xiaomi's message carries the content, title, description and more.
 */
public class MiPushMessage implements Serializable {
}
