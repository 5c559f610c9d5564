/*
 * Runs the app's first launch and writes PNGs. It launches MainActivity with the launcher intent,
 * follows it to the intro, pictures the intro's first and last page, and taps its button. That
 * click starts a new MainActivity, whose five tabs are clicked and pictured in turn. settle runs
 * the looper between sleeps so that backend replies reach a tab before it is drawn.
 */
package cn.prirenia.niupianwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.prirenia.niupianwang.view.activity.FeaturesIntroduceActivity;
import cn.prirenia.niupianwang.view.activity.MainActivity;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend stand-in, launches the app as the system does,
 * with its launcher intent, and saves a picture of each screen it reaches into target/: the
 * first-run intro, then the main screen on each of its five tabs. Not a test of the suite: its
 * name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // On this first run the main screen starts the intro, which is read from its started
        // intents on the next line.
        Activity first = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Intent introIntent = shadowOf(first).getNextStartedActivity();
        FeaturesIntroduceActivity intro = Robolectric.buildActivity(FeaturesIntroduceActivity.class, introIntent).setup().get();
        save(intro, "start-0-intro");
        // The banner's last page has index size - 1; with three pages that is 2.
        intro.bannerView.setCurrentItem(intro.pageViews.size() - 1);
        save(intro, "start-1-intro-last");
        // The intro's button starts the MainActivity that is built next.
        intro.btn.performClick();

        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        String[] names = {"find-project", "find-person", "discovery", "course", "me"};
        for (int i = 0; i < names.length; i++) {
            // tabIds and names share their indexes, so tab i is saved under names[i], as files
            // start-2 to start-6.
            main.findViewById(MainActivity.tabIds[i]).performClick();
            settle();
            save(main, "start-" + (i + 2) + "-main-" + names[i]);
        }
    }

    /** Lets the backend's replies, posted from OkHttp's threads, reach the screen. */
    static void settle() throws InterruptedException {
        // Fifteen rounds of idle and a 100 ms sleep give the replies about 1.5 s; the last idle
        // delivers anything posted during the final sleep.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; with the configured 360dp at xhdpi, the
        // width is 720 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        File file = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }
}
