/*
 * Exercises the search screen against the backend: hot keywords, the video, article and user tabs,
 * following from a result, the saved history, paging per tab and keyword, and a reply that arrives
 * after the screen is left. Every test goes through open, which waits for the hot keywords, and
 * search, which types a keyword and fires the keyboard's search action. The video and article tabs
 * both put their results in videoResults. The user tab swaps the list's adapter to userAdapter and
 * fills userResults.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import app.common.AppUtils;
import backend.Store;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens the search as the discovery ("FromDiscovery") or find-person ("FromFindPerson") tab does. */
    static SearchActivity open(String from) {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("from", from)).setup().get();
        // No test starts until the hot keywords have arrived, so the hint and the hot list are
        // already filled.
        Wait.until("the hot keywords", () -> !a.hotKeywords.isEmpty());
        return a;
    }

    static void search(SearchActivity a, String keyword) {
        a.etSearch.setText(keyword);
        // onEditorAction runs the screen's editor action listener as the keyboard's search key
        // would, so no key event is needed.
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void hotKeywordsTabsOpenFollowAndHistory() throws Exception {
        backend.logIn("13800000004");
        SearchActivity a = open("FromDiscovery");
        assertEquals("大家都在搜：宣传片", a.etSearch.getHint().toString());

        // Tapping the first hot keyword searches for it, and exactly one video is expected to
        // match.
        Wait.row(a.recyclerHotSearch, 0).performClick();
        Wait.until("the video found", () -> a.videoResults.size() == 1);
        Wait.row(a.recycler_result, 0).performClick();
        assertEquals("101", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
        a.tabLayout.getTabAt(1).select();
        // The article tab reuses videoResults, so the wait also checks the id, 201, to tell the
        // article from the video found before.
        Wait.until("the article found", () -> a.videoResults.size() == 1 && "201".equals(a.videoResults.get(0).getId()));
        Wait.row(a.recycler_result, 0).performClick();
        assertEquals(ArticleReadActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.tabLayout.getTabAt(2).select();
        search(a, "张");
        // The user results count only once the list's adapter has been swapped to userAdapter.
        Wait.until("the user found", () -> a.recycler_result.getAdapter() == a.userAdapter && a.userResults.size() == 1);
        Wait.row(a.recycler_result, 0).findViewById(R.id.rela_concern).performClick();
        Wait.until("the follow shown", () -> a.userResults.get(0).getGz() == 1);
        // Follows are stored as follower>followed, here the logged-in user 4 following the found
        // user 1.
        assertTrue(backend.store.follows.contains("4>1"));
        Wait.row(a.recycler_result, 0).findViewById(R.id.rela_concern).performClick();
        Wait.until("the unfollow shown", () -> a.userResults.get(0).getGz() == 0);
        assertEquals("关注", ((TextView) Wait.row(a.recycler_result, 0).findViewById(R.id.btn_concern)).getText().toString());
        assertFalse(backend.store.follows.contains("4>1"));
        Wait.row(a.recycler_result, 0).performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("userid"));

        SearchActivity again = open("FromFindPerson");
        // History is kept newest first: "张" was searched after the hot keyword, and the second
        // screen reads the same stored records.
        assertEquals(Arrays.asList("张", "宣传片"), again.recordKeywords);
        again.tvClear.performClick();
        assertEquals(Collections.emptyList(), AppUtils.getSearchRecords());
    }

    @Test
    public void eachTabPagesUntilTheServerHasNoMoreAndANewKeywordPagesAgain() throws Exception {
        // Twenty-four works, twelve per keyword, so each keyword's results take a full page of 10
        // and a second page of 2.
        for (int i = 0; i < 24; i++) {
            Store.Work w = new Store.Work();
            w.id = String.valueOf(900 + i);
            w.uid = "3";
            w.title = (i < 12 ? "航拍" : "延时") + "合集" + i;
            w.time = 1790000000 + i;
            backend.store.works.add(w);
        }
        SearchActivity a = open("FromFindPerson");
        a.tabLayout.getTabAt(2).select();
        search(a, "航拍合集");
        Wait.until("the first page", () -> a.videoResults.size() == 10);
        Wait.pull(a.smart, false);
        Wait.until("the second page", () -> a.videoResults.size() == 12);
        Wait.pull(a.smart, false);
        Wait.until("the last-page toast", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        // The page counter stays at 2 after the third pull finds nothing, so an empty reply does
        // not advance it.
        assertEquals(2, a.page);

        // A new keyword starts again from its own first page of 10.
        search(a, "延时合集");
        Wait.until("the new keyword's first page", () -> a.videoResults.size() == 10 && a.videoResults.get(0).getTitle().startsWith("延时"));
        Wait.pull(a.smart, false);
        Wait.until("its second page", () -> a.videoResults.size() == 12);

        // a next page emptied meanwhile keeps the results, and the next search is a list of its own
        search(a, "航拍合集");
        Wait.until("the first keyword again", () -> a.videoResults.size() == 10 && a.videoResults.get(0).getTitle().startsWith("航拍"));
        // With two matches removed only ten are left, so the next page comes back empty.
        backend.store.works.removeIf(w -> w.title.equals("航拍合集0") || w.title.equals("航拍合集1"));
        Wait.pull(a.smart, false);
        Wait.until("the empty next page", () -> a.smart.getState() == RefreshState.None);
        // The empty page keeps the ten rows already shown rather than swapping the list for the
        // empty view.
        assertEquals(View.VISIBLE, a.recycler_result.getVisibility());
        search(a, "延时合集");
        Wait.until("a list of its own", () -> a.videoResults.size() == 10 && a.videoResults.get(0).getTitle().startsWith("延时"));
        // a tab with nothing found says so in place of its loading spinner
        a.tabLayout.getTabAt(1).select();
        Wait.until("nothing found", () -> "没有搜索到相关结果，换个关键词试试".equals(((TextView) a.findViewById(R.id.tv_title_load)).getText().toString()));
    }

    @Test
    public void theNextPageOfUsersKeepsTheirListWhereItWasScrolled() throws Exception {
        // Twelve users match the keyword, which gives a page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            Store.User u = new Store.User();
            u.id = String.valueOf(500 + i);
            u.phone = "139000000" + (10 + i);
            u.user_nicename = "群演" + i;
            u.creator = true;
            backend.store.users.add(u);
        }
        SearchActivity a = open("FromFindPerson");
        search(a, "群演");
        Wait.until("the first page", () -> a.userResults.size() == 10);
        Wait.pull(a.smart, false);
        Wait.until("the second page", () -> a.userResults.size() == 12);
        // The scroll position only means something once the appended rows have been laid out.
        Wait.until("the list laid out", () -> !a.recycler_result.isLayoutRequested());
        // A first visible position above 0 shows the list was not sent back to the top when the
        // second page was appended.
        assertTrue(((LinearLayoutManager) a.recycler_result.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void hotKeywordsThatComeAfterTheSearchIsLeftAreDropped() {
        // The controller is only created, not set up, when it is handed to
        // Screens.leaveAsTheRepliesCome.
        Screens.leaveAsTheRepliesCome(Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("from", "FromDiscovery")).create());
    }
}
