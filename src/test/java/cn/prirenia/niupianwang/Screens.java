/*
 * A JUnit rule plus screen helpers for UI tests. open builds each activity through setup and
 * records its controller in opened, and after pauses, stops and destroys them newest first. The
 * helpers (next, dialogButton, tap, leaveAsTheRepliesCome) wait through Wait so that replies
 * posted from network threads are handled. fromWeChat delivers a WeChat SDK response to
 * WXEntryActivity and returns the intent that starts.
 */
package cn.prirenia.niupianwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import app.common.AppUtils;

import cn.prirenia.niupianwang.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens screens as the app starts them, and destroys them after the test, so that none stays
 * registered on the EventBus for the next one.
 */
public class Screens extends ExternalResource {
    /**
     * Every controller from open goes here so that after can tear it down.
     */
    public final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the window visible, so views are laid out
        // before open returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) {
        try {
            // The intent must name a component; its class name is loaded and handed to the typed
            // open.
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes the screen once its requests are answered but before their replies reach it, then lets them come. */
    public static void leaveAsTheRepliesCome(ActivityController<?> screen) {
        // The dispatcher is drained without running the main looper, so the replies wait as
        // messages; destroy runs first, and the idle then hands those replies to a screen that is
        // already gone.
        Wait.answered();
        screen.destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen that the activity starts, once it has started one. */
    public Intent next(Activity activity) {
        // A one-slot array is used because the lambda can't assign a local; getNextStartedActivity
        // removes the intent, so the first non-null one must be kept.
        Intent[] next = new Intent[1];
        Wait.until("a screen started by " + activity, () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The button of the dialog shown last, once a dialog with that button is shown. */
    public View dialogButton(int id) {
        // Both checks are needed, so a dialog shown earlier without that button keeps the wait
        // going.
        Wait.until("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** A tap apart from the one before, so that the screens' fast-click guards let it through. */
    public void tap(View view) {
        // Setting lastClickTime to 0 makes the time since the last tap large, so the screens'
        // fast-click guard lets this tap through.
        AppUtils.lastClickTime = 0;
        Wait.click(view);
    }

    /** WeChat's answer, sent to the app as WeChat sends it through the SDK's channel; returns the intent it starts. */
    public static Intent fromWeChat(BaseResp resp) {
        ContextWrapper app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // errCode is forced to ERR_OK, overriding whatever the caller set on resp.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.toBundle(bundle);
        // This token pair marks the bundle as an SDK message.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // The SDK takes the sender's package from this context, so the wrapper reports WeChat's
        // package while the send itself uses the app's context.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // This is null if WXEntryActivity started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Override
    protected void after() {
        // Reversing the list tears down the newest screen first, before the screens beneath it.
        Collections.reverse(opened);
        for (ActivityController<?> controller : opened) {
            // Each step has its own try, so a screen that was already destroyed, for example by
            // leaveAsTheRepliesCome, does not stop its remaining steps or the other screens.
            for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                }
            }
        }
    }
}
