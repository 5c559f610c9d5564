/*
 * Opens "me" screens the way a user reaches them: start the main screen, tap the Me tab, tap an
 * entry in the fragment at index 4, and open whatever that tap started. Each step relies on
 * Screens.next returning the intent started by the previous tap, so every tap must be followed by
 * its open before the next one.
 */
package cn.prirenia.niupianwang.view.activity;

import android.app.Activity;
import android.content.Intent;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;

/** Opens a screen of the "me" area as the app does: from an entry of the main screen's Me tab. */
final class MeTab {
    private MeTab() {
    }

    /**
     * Entry is a view id inside the Me tab's fragment; the result is the screen that tapping it
     * starts.
     */
    static <T extends Activity> T open(Screens screens, int entry) {
        MainActivity main = screens.open(MainActivity.class, new Intent());
        screens.tap(main.findViewById(R.id.rb_me));
        screens.tap(main.fragments[4].getView().findViewById(entry));
        return screens.open(screens.next(main));
    }

    /** The screen that an entry of the given screen opens. */
    static <T extends Activity> T next(Screens screens, Activity from, int entry) {
        // The tap must start an activity from this screen, or screens.next has nothing to open.
        screens.tap(from.findViewById(entry));
        return screens.open(screens.next(from));
    }
}
