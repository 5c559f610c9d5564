// Stand-in for the Huawei push SDK (com.huawei.hms.push, not served; it needs Huawei Mobile
// Services on the phone): a plain stand-in that lets the app's code run. With no push service,
// nothing calls the service's callbacks but a test.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
