package cn.prirenia.niupianwang;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

/** A user's pull on a refresh layout, for the screen tests. */
public final class Ui {
    private Ui() {
    }

    /**
     * Pulls a refresh layout down (refresh) or up (load more) far enough, and lets go; to load more,
     * its list is first scrolled to the end, as a user does.
     */
    public static void pull(ViewGroup layout, boolean down) {
        for (int i = 0; i < layout.getChildCount() && !down; i++) {
            for (int n = 0; n < 100 && layout.getChildAt(i).canScrollVertically(1); n++) {
                layout.getChildAt(i).scrollBy(0, 1000);
            }
        }
        float step = (down ? 1 : -1) * 200 * layout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float[] ys = {1000, 1000 + step / 10, 1000 + step};
        for (int i = 0; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, ys[2], 0));
    }
}
