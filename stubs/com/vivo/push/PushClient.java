// Stand-in for the vivo push SDK (com.vivo.push, not served; it talks to the phone's vivo push
// service, which is not here): a plain stand-in that lets the app's code run.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    private static final PushClient instance = new PushClient();

    public static PushClient getInstance(Context context) {
        return instance;
    }

    public void initialize() {
    }
}
