/*
 * Exercises the favourites and follows screen against the backend store. Each test seeds or clears
 * the store, logs a user in, and opens CollectActivity for that user id with open. It then drives
 * the list through load-more and refresh pulls, the follows tab, an unfollow, and the inline video
 * player. next pops the next started intent and fails unless it targets the expected screen.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Wait;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J33: favourites and follows from the store, unfollowing, and opening an item. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Builds the screen through its full lifecycle with the "userid" extra that selects whose
     * favourites and follows it loads.
     */
    private static CollectActivity open(String userId) {
        return Robolectric.buildActivity(CollectActivity.class, new Intent().putExtra("userid", userId)).setup().get();
    }

    private static Intent next(CollectActivity a, Class<?> type) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void favouritesAndFollowsUnfollowAndOpen() throws Exception {
        // ten videos favourited before 102 and 201 make two pages of ten
        backend.store.favourites.clear();
        // Favourites are stored as "userId:workId" keys; each added work belongs to user "2" and
        // is favourited by user "1".
        for (int i = 0; i < 10; i++) {
            Store.Work w = new Store.Work();
            w.id = "90" + i;
            w.uid = "2";
            w.title = "收藏视频" + i;
            backend.store.works.add(w);
            backend.store.favourites.add("1:" + w.id);
        }
        backend.store.favourites.add("1:102");
        backend.store.favourites.add("1:201");
        backend.logIn("13800000001");
        CollectActivity a = open("1");
        Wait.until("the favourites", () -> a.favoriteList.size() == 10);
        // Row 0 is the most recently favourited item, 201, which opens the article reader; 102
        // follows at row 1 and opens the video player.
        Wait.click(Wait.row(a.recycler, 0).findViewById(R.id.tv_title));
        assertEquals("201", next(a, ArticleReadActivity.class).getStringExtra("id"));
        // a video stopped as its item opens plays again from its own play button
        View video = Wait.row(a.recycler, 1);
        Wait.click(video.findViewById(R.id.img_start_stop));
        Wait.click(video.findViewById(R.id.tv_title));
        assertEquals("102", next(a, VideoPlayActivity.class).getStringExtra("id"));
        // After returning from the item, the row's own play button must show the video view again.
        Wait.click(video.findViewById(R.id.img_start_stop));
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_view).getVisibility());
        // Pulling with false loads more: 10 favourites seeded in the loop plus 102 and 201 make
        // 12, so the second page adds 2.
        Wait.pull(a.refreshLayout, false);
        Wait.until("the second page", () -> a.favoriteList.size() == 12);
        // one favourited meanwhile: a pull down starts again from the first page, and more loads again
        backend.store.favourites.add("1:203");
        Wait.row(a.recycler, 0);
        // Pulling with true refreshes from the first page, replacing the list; the new 203 now
        // leads it. Loading more afterwards yields 13, which is 10 plus the 3 that no longer fit.
        Wait.pull(a.refreshLayout, true);
        Wait.until("the first page again", () -> a.favoriteList.size() == 10 && "203".equals(a.favoriteList.get(0).getId()));
        Wait.row(a.recycler, 0);
        Wait.pull(a.refreshLayout, false);
        Wait.until("the second page again", () -> a.favoriteList.size() == 13);

        // Tab 1 holds follows; user 1 is expected to follow one user, whose id is "3".
        a.topbar.getTabAt(1).select();
        Wait.until("the follows", () -> a.userList.size() == 1);
        assertEquals("李摄影", a.userList.get(0).getUser_nicename());
        Wait.click(Wait.row(a.recycler, 0).findViewById(R.id.rela_concern));
        // Unfollowing sets the row's gz flag to 0 and removes the "1>3" follow key from the store.
        Wait.until("the unfollow", () -> a.userList.get(0).getGz() == 0);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(backend.store.follows.contains("1>3"));

        // Tapping a followed user opens that user's home page and finishes this screen.
        Wait.click(Wait.row(a.recycler, 0));
        assertEquals("3", next(a, UserHostPageActivity.class).getStringExtra("userid"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aPlayingVideosControlsShowWithItsLabelsAndFullscreenSizesItForTheTurnedScreen() throws Exception {
        backend.store.favourites.clear();
        backend.store.favourites.add("1:102");
        backend.logIn("13800000001");
        CollectActivity a = open("1");
        Wait.until("the favourite", () -> a.favoriteList.size() == 1);
        View row = Wait.row(a.recycler, 0);
        Wait.click(row.findViewById(R.id.img_start_stop));
        View video = row.findViewById(R.id.video_view);
        long t = SystemClock.uptimeMillis();
        // A quick down and up on the playing video counts as a tap; idling the main looper 400 ms
        // lets delayed UI work run before the labels are checked.
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_see_num).getVisibility());

        // the size is asked for the way the screen turns: across its long side, then back across its short one
        DisplayMetrics screen = a.getResources().getDisplayMetrics();
        // across is the screen's short side. With a 1080-pixel short side, the second fullscreen
        // tap must restore the width to 1080 and the height to 1080 * 9 / 16 = 607 after integer
        // division.
        int across = Math.min(screen.widthPixels, screen.heightPixels);
        ViewGroup.LayoutParams size = row.findViewById(R.id.rela_parent).getLayoutParams();
        Wait.click(row.findViewById(R.id.img_fullscreen));
        assertTrue(size.width > across);
        Wait.click(row.findViewById(R.id.img_fullscreen));
        assertEquals(across, size.width);
        assertEquals(across * 9 / 16, size.height);
    }

    @Test
    public void noFavouritesShowTheEmptyState() throws Exception {
        // User "4" has no favourites in the store, so the screen is expected to show its
        // load-error view as the empty state.
        backend.logIn("13800000004");
        CollectActivity a = open("4");
        View empty = a.findViewById(R.id.rela_load_error);
        Wait.until("the empty state", () -> empty.getVisibility() == View.VISIBLE);
    }
}
