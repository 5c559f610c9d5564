/*
 * Checks app start and tab switching on the main screen. The first launch finishes the main screen
 * in favour of the intro, whose button leads back to a main screen that stays open, and a later
 * launch skips the intro. The second test clicks the five tab buttons in order and checks which
 * fragment is visible. It also checks that views are kept across switches and that a location
 * permission result reaches the people-finder fragment.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.CustomApplication;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.view.fragment.FindPersonFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the app starts, the first launch shows the intro, the main screen switches its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void theFirstLaunchShowsTheIntroWhichLeadsToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, CustomApplication.getInstance());
        assertNotNull(CustomApplication.getInstance().wxApi);
        // The launcher intent is used so the main screen starts as it would from the home screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        MainActivity first = screens.open(MainActivity.class, launch);
        assertTrue(first.isFinishing());
        FeaturesIntroduceActivity intro = screens.open(screens.next(first));
        // The intro's button stays invisible until the last page. Moving the banner to item 3 must
        // select the fourth indicator dot.
        assertEquals(View.INVISIBLE, intro.btn.getVisibility());
        intro.bannerView.setCurrentItem(3);
        assertTrue(intro.indicatorView.getChildAt(3).isSelected());
        intro.btn.performClick();
        MainActivity main = screens.open(screens.next(intro));
        assertFalse(main.isFinishing());
        assertTrue(main.fragments[0].isVisible());

        // Opening again with the same launch intent must not finish, so the first-launch state
        // persisted from the earlier run.
        assertFalse("the intro is shown once", screens.open(MainActivity.class, launch).isFinishing());
    }

    @Test
    public void theTabsSwitchKeepingTheirViewsAndHearWhatConcernsThem() {
        MainActivity main = screens.open(MainActivity.class, new Intent());
        View[] views = new View[MainActivity.tabIds.length];
        for (int i = 0; i < views.length; i++) {
            main.findViewById(MainActivity.tabIds[i]).performClick();
            // Only fragments 0..i are checked, since the later tabs have not been chosen yet;
            // exactly fragment i must be visible.
            for (int j = 0; j <= i; j++) {
                assertEquals("tab " + j + " shown while " + i + " is chosen", i == j, main.fragments[j].isVisible());
            }
            views[i] = main.fragments[i].getView();
        }
        // Discovery at index 2 must have its user-visible hint cleared once another tab has been
        // chosen.
        assertFalse("discovery is told it is out of sight", main.fragments[2].getUserVisibleHint());
        main.findViewById(MainActivity.tabIds[0]).performClick();
        // Returning to tab 0 must show the same view instance, so switching hides and shows
        // fragments rather than recreating them.
        assertSame(views[0], main.fragments[0].getView());
        assertTrue(main.fragments[0].isVisible());

        // A denied location request with code 66 on the main screen must be forwarded to the
        // people-finder fragment in slot 1.
        main.onRequestPermissionsResult(66, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(((FindPersonFragment) main.fragments[1]).permissionDenied);
    }
}
