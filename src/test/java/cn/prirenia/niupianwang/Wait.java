/*
 * Polling helpers for UI tests. until and answered loop with 20 ms sleeps and a ten-second
 * deadline. until idles the main looper on each round, while answered leaves it alone so that the
 * replies stay queued. click, row and pull send a tap, a layout or a drag the way a screen would
 * get them, and forgetFileRoots clears FileProvider's cached roots between tests.
 */
package cn.prirenia.niupianwang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/** Waits for network replies (they come on OkHttp threads and are posted to the main looper). */
public final class Wait {
    private Wait() {
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void until(String what, BooleanSupplier condition) {
        // The deadline is checked only after the condition, so a condition that already holds
        // returns after a single idle.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // fail throws AssertionError, which is what ends the loop on timeout.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                // The sleep gives OkHttp's threads time to post their replies before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits, without running the main looper, until the app's requests are answered and their replies wait on it. */
    public static void answered() {
        Dispatcher calls = OkHttpUtils.getInstance().client.dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        // Running and queued calls are both counted, so a call still waiting for a free thread
        // also keeps the loop going.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the replies");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view once the taps before it have settled (bound clicks are debounced until the looper runs). */
    public static void click(View view) {
        // The first idle runs the debounce reset posted by the previous tap; the second runs what
        // this tap posts.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes FileProvider read its roots again: it keeps them in a static map, and each test's app has
     * its own folders.
     */
    public static void forgetFileRoots() throws ReflectiveOperationException {
        // sCache is private and static, so reflection is the only way to reach it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Lays the list out as a screen would show it and returns row i. */
    public static View row(RecyclerView recycler, int i) {
        // The exact 1080×5000 px size gives the list room for many rows; row i must fall inside
        // the 5000 px, or findViewHolderForAdapterPosition returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 5000);
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Pulls a refresh layout down (refresh) or up (load more) far enough, and lets go; to load more,
     * its list is first scrolled to the end, as a user does.
     */
    public static void pull(ViewGroup layout, boolean down) {
        // This loop runs only to load more: each child is scrolled down 1000 px at a time, at most
        // 100 times, until it can't scroll further.
        for (int i = 0; i < layout.getChildCount() && !down; i++) {
            for (int n = 0; n < 100 && layout.getChildAt(i).canScrollVertically(1); n++) {
                layout.getChildAt(i).scrollBy(0, 1000);
            }
        }
        // The step is 200 dp in pixels, negative for an upward pull; at density 2 it is 400 px, or
        // -400 px.
        float step = (down ? 1 : -1) * 200 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // At density 2, pulling down gives y values of 1000, 1040 and 1400: a small first move,
        // then the full one.
        float[] ys = {1000, 1000 + step / 10, 1000 + step};
        for (int i = 0; i < ys.length; i++) {
            // All events share time t and x 10; only the first is ACTION_DOWN, and the rest are
            // moves.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, ys[i], 0));
        }
        // The up event at the final y lets the layout go at the full pull distance.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, ys[2], 0));
    }
}
