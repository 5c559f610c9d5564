// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served; it talks to the phone's
// Meizu push service, which is not here): a plain stand-in that lets the app's code run.
// The answer to a registration, as it arrives in an intent extra.
package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

public class RegisterStatus implements Serializable {
    private final String pushId;

    public RegisterStatus(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }
}
