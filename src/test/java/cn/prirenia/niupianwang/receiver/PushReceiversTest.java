/*
 * Feeds each vendor's push receiver or service the message its SDK would deliver. It checks that
 * the token reaches the backend stub under the logged-in user 3, and that a notification click
 * starts MainActivity. Tokens are sent on asynchronously, so tokenStored polls the store and idles
 * the main looper between tries: 500 tries of 20 ms, about ten seconds, before the final assert.
 * The second test checks that a failed registration, or a command other than register, leaves the
 * token in PushTokenManager as it was.
 */
package cn.prirenia.niupianwang.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.view.activity.MainActivity;

import app.common.PushTokenManager;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.io.Serializable;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: each vendor's push service hands its receiver a token and a notification click. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Activities started from this context are recorded by its shadow; appOpened reads them with
     * getNextStartedActivity, which takes one entry from the queue on each call.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static Intent message(String action, Serializable message) {
        // Each receiver reads its vendor's message object from the "message" extra, so any
        // Serializable message type fits here.
        return new Intent(action).putExtra("message", message);
    }

    /** Waits until the backend holds the token for the logged-in user 3. */
    private void tokenStored(String token) throws InterruptedException {
        // The store keeps tokens as "userId:token", and the account logged in with 13800000003 is
        // user 3, so a token stored for another user never matches.
        for (int i = 0; i < 500 && !backend.store.pushTokens.contains("3:" + token); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(token, backend.store.pushTokens.contains("3:" + token));
    }

    private void appOpened() {
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // click handler must set it.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void eachVendorStoresItsTokenAndAClickOpensTheApp() throws Exception {
        backend.logIn("13800000003");

        new AppMiPushReceiver().onReceive(app, message("com.xiaomi.mipush.RECEIVE_MESSAGE",
                new MiPushCommandMessage("register", List.of("mi-token"), 0, null)));
        tokenStored("mi-token");
        // The click goes through sendBroadcast, not a direct onReceive, so it reaches the receiver
        // only through its registration for ACTION_CLICKED; idling the looper delivers it.
        app.sendBroadcast(message(PushMessageReceiver.ACTION_CLICKED, new MiPushMessage()));
        shadowOf(Looper.getMainLooper()).idle();
        appOpened();

        // Building the service through Robolectric runs create() before onNewToken is called on
        // it.
        Robolectric.buildService(MyHWService.class).create().get().onNewToken("hw-token");
        tokenStored("hw-token");

        new MyMzPushReceiver().onReceive(app, message("com.meizu.flyme.push.intent.REGISTER.FEEDBACK",
                new RegisterStatus("mz-token")));
        tokenStored("mz-token");
        // The Meizu message is handled inside onReceive itself, so the started activity is already
        // queued without idling the looper.
        new MyMzPushReceiver().onReceive(app, message("com.meizu.flyme.push.intent.MESSAGE", new MzPushMessage()));
        appOpened();
    }

    @Test
    public void aFailedRegistrationOrAnotherCommandKeepsTheToken() throws Exception {
        backend.logIn("13800000003");
        // A known earlier token makes an unchanged value visible. The assertion message carries
        // each command's name, so a failure shows which of the two cases overwrote it.
        PushTokenManager.getInstance().setPushToken("old-token");
        for (MiPushCommandMessage result : List.of(new MiPushCommandMessage("register", List.of("mi-token"), 70000001, "network"),
                new MiPushCommandMessage("set-alias", List.of("alias"), 0, null))) {
            new AppMiPushReceiver().onReceive(app, message("com.xiaomi.mipush.RECEIVE_MESSAGE", result));
            assertEquals(result.getCommand(), "old-token", PushTokenManager.getInstance().pushToken);
        }
    }
}
