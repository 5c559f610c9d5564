package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.AppUtils;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Wait;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the project tests do on the screens: wait for replies, follow starts, reach rows and pull lists. */
final class ProjectScreens {
    private ProjectScreens() {
    }

    static void waitFor(BooleanSupplier done) {
        Wait.until("the screen to show the reply", done);
    }

    /** The intent of the screen the activity started last, which must be of the given type. */
    static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** That screen, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** An outsourcing project's detail as the logged-in user (if any) sees it, once loaded. */
    static OutSourcingDetailActivity detail(String id) {
        OutSourcingDetailActivity d = Robolectric.buildActivity(OutSourcingDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("brand", "1")).setup().get();
        waitFor(() -> d.tvName.getText().length() > 0);
        return d;
    }

    /** Taps a view; the app drops a tap that comes within half a second of the last one. */
    static void tap(View v) {
        AppUtils.lastClickTime = 0;
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog saying content, then taps its confirm (true) or cancel button. */
    static void answer(String content, boolean confirm) {
        waitFor(() -> {
            TextView text = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
            return text != null && content.equals(text.getText().toString());
        });
        ShadowDialog.getLatestDialog().findViewById(confirm ? R.id.btn_confirm : R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The action button labelled text in a phase row, or null when the row does not offer it. */
    static View action(View row, String text) {
        ViewGroup ops = row.findViewById(R.id.ll_operation);
        for (int i = 0; i < ops.getChildCount(); i++) {
            if (text.equals(((TextView) ops.getChildAt(i)).getText().toString())) return ops.getChildAt(i);
        }
        return null;
    }

    /** Pulls a refresh layout by dy pixels (down refreshes, up loads more) and lets go. */
    static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }
}
