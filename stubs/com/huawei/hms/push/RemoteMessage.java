// Stand-in for the Huawei push SDK (com.huawei.hms.push, not served; it needs Huawei Mobile
// Services on the phone): a plain stand-in that lets the app's code run. With no push service,
// nothing calls the service's callbacks but a test.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
