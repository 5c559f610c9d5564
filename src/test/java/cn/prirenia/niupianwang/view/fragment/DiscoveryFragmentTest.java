/*
 * Drives the discovery tab's three feeds through paging, refresh and tab switches. Before login,
 * the test seeds eight extra works into the store. It then pulls pages until the end and
 * refreshes, opens an article, plays a video to completion and opens search. Each step that hits
 * the backend is awaited by watching the fragment's item list or the store's counters, and opened
 * items are checked through the intents the activity started.
 */
package cn.prirenia.niupianwang.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;
import cn.prirenia.niupianwang.view.activity.ArticleReadActivity;
import cn.prirenia.niupianwang.view.activity.MainActivity;
import cn.prirenia.niupianwang.view.activity.SearchActivity;
import cn.prirenia.niupianwang.view.activity.VideoPlayActivity;

import backend.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J20: the discovery tab's three feeds, paging and refresh, opening items, and points for watching. */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Index 2 of MainActivity's fragment array is taken to be the discovery tab.
     */
    DiscoveryFragment open() {
        MainActivity main = screens.open(MainActivity.class, new Intent());
        screens.tap(main.findViewById(R.id.rb_discovery));
        return (DiscoveryFragment) main.fragments[2];
    }

    /** Another feed tab: the list slides out and in, then loads. */
    static void select(DiscoveryFragment d, int tab) {
        // Selecting a tab starts the slide animation and the reload; idling the main looper for a
        // second runs those delayed tasks before the caller starts waiting on items.
        d.bar.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void feedsPageRefreshOpenAndWatchingEarnsPoints() throws Exception {
        // Eight works of user 3, ids 900 to 907, each with a 20-second length and a time one
        // apart, are added to the feed data.
        for (int i = 0; i < 8; i++) {
            Store.Work w = new Store.Work();
            w.id = String.valueOf(900 + i);
            w.uid = "3";
            w.title = "练习片" + i;
            w.newvideotime = "0:20";
            w.time = 1780000000 + i;
            backend.store.works.add(w);
        }
        backend.logIn("13800000004");
        DiscoveryFragment d = open();
        Wait.until("the first page", () -> d.items.size() == 10);
        assertEquals("星河品牌宣传片", d.items.get(0).getTitle());
        // Passing false asks for the next page and passing true refreshes. A page holds 10, so the
        // second pull brings the list to 13, and a third pull finds nothing and toasts.
        Wait.pull(d.smart, false);
        Wait.until("the second page", () -> d.items.size() == 13);
        Wait.pull(d.smart, false);
        Wait.until("the last-page toast", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        Wait.pull(d.smart, true);
        // After the refresh, the list is back at 10 and the page at 1. A later pull reaching 13
        // again shows the paging was reset, not appended to.
        Wait.until("page one again", () -> d.items.size() == 10 && d.page == 1);
        Wait.pull(d.smart, false);
        Wait.until("the second page after the refresh", () -> d.items.size() == 13);

        select(d, 2);
        Wait.until("the articles", () -> d.items.size() == 3);
        // Opening an article is checked by the intent's target and its "id" extra, while the view
        // count in the store is posted separately and so is waited for.
        Wait.row(d.recyclerView, 0).findViewById(R.id.tv_title).performClick();
        Intent article = shadowOf(d.getActivity()).getNextStartedActivity();
        assertEquals(ArticleReadActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("203", article.getStringExtra("id"));
        Wait.until("the article's view counted", () -> backend.store.work("203").hits == 31);

        select(d, 1);
        Wait.until("the newest videos", () -> d.items.size() == 10 && "105".equals(d.items.get(0).getId()));
        View row = Wait.row(d.recyclerView, 3);
        // a video stopped as its item opens plays again from its own play button
        screens.tap(row.findViewById(R.id.img_start_stop));
        row.findViewById(R.id.tv_title).performClick();
        // The points label is read only after the item screen has opened, so the change awaited
        // below comes from the finished play alone.
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(d.getActivity()).getNextStartedActivity().getComponent().getClassName());
        String before = d.tvIntegral.getText().toString();
        screens.tap(row.findViewById(R.id.img_start_stop));
        assertEquals(View.VISIBLE, row.findViewById(R.id.video_view).getVisibility());
        // The completion listener is invoked as the player would invoke it at the end of playback;
        // a null player is enough for the listener under test.
        shadowOf((VideoView) row.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);
        Wait.until("the points shown", () -> !before.equals(d.tvIntegral.getText().toString()));
        assertEquals(String.valueOf(backend.store.score("4")), d.tvIntegral.getText().toString());
        // The newest points entry is tied to work 102, the video in the fourth row.
        assertTrue(backend.store.points.get(backend.store.points.size() - 1).rel.equals("102"));
        Wait.until("the plays counted", () -> backend.store.work("102").hits == 152);

        screens.tap(d.imgSearch);
        Intent search = shadowOf(d.getActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is told it was opened from discovery through the "from" extra.
        assertEquals("FromDiscovery", search.getStringExtra("from"));
    }
}
