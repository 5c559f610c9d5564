/*
 * Checks MyOrderActivity's two tabs against the backend store: projects the user applied to, and
 * projects the user published, loaded ten at a time by pulling up and restarted from page one by
 * pulling down. Records are added to the store before logging in or before a pull, because each
 * load reads the store at that moment. Rows open the project detail with the project id.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

/** J31: the projects one takes part in and those one published, paged from the store, and opened. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void takingPartAndPublishedPageThroughAndOpen() throws Exception {
        // 陈客户 publishes 301, 302 and 304; nine more make two pages of ten, and he takes part in 303
        for (int i = 0; i < 9; i++) {
            // With user 5's three seeded projects these nine make twelve published: a page of ten,
            // then a page of two.
            Store.Project p = new Store.Project();
            p.id = "90" + i;
            p.uid = "5";
            p.title = "追加项目" + i;
            backend.store.projects.add(p);
        }
        // This entry ties user 5 to project 303, the one project in the taking-part tab.
        Store.Enter enter = new Store.Enter();
        enter.id = "6003";
        enter.pid = "303";
        enter.uid = "5";
        backend.store.enters.add(enter);
        backend.logIn("13800000005");

        MyOrderActivity a = Robolectric.setupActivity(MyOrderActivity.class);
        Wait.until("the projects taken part in", () -> a.participateList.size() == 1);
        assertEquals("微电影剧本创作", a.participateList.get(0).getTitle());
        Wait.click(Wait.row(a.recycler, 0));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OutSourcingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("303", detail.getStringExtra("id"));

        // Selecting the second tab switches the same recycler to the published list.
        a.topbar.getTabAt(1).select();
        Wait.until("the first page published", () -> a.orderList.size() == 10);
        Wait.row(a.recycler, 0); // laid out whole, the list is at its bottom
        // Pull up (false) loads the next page: 10 plus 2 gives 12.
        Wait.pull(a.refreshLayout, false);
        Wait.until("the second page", () -> a.orderList.size() == 12);
        Wait.row(a.recycler, 0);
        // A third pull finds nothing more; a toast appears and the list stays at 12.
        Wait.pull(a.refreshLayout, false);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, a.orderList.size());
        Wait.click(Wait.row(a.recycler, 0));
        detail = shadowOf(a).getNextStartedActivity();
        // Published rows pass brand 1 along with the project id.
        assertEquals("301", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("brand"));

        // one published meanwhile, newer than all: a pull down starts again from the first page, and more loads again
        Store.Project fresh = new Store.Project();
        fresh.id = "910";
        fresh.uid = "5";
        fresh.title = "新发布项目";
        // Its addtime is later than every other project's, so it sorts first on the restarted
        // page.
        fresh.addtime = 1790000600;
        backend.store.projects.add(fresh);
        Wait.row(a.recycler, 0);
        // Pull down (true) drops the loaded pages and reloads page one; the next pull up gives 10
        // plus 3, now 13.
        Wait.pull(a.refreshLayout, true);
        Wait.until("the first page again", () -> a.orderList.size() == 10 && "910".equals(a.orderList.get(0).getId()));
        Wait.row(a.recycler, 0);
        Wait.pull(a.refreshLayout, false);
        Wait.until("the second page again", () -> a.orderList.size() == 13);
    }

    @Test
    public void nothingTakenPartInShowsTheEmptyState() throws Exception {
        // User 4 has taken part in nothing, so the first tab shows the empty state.
        backend.logIn("13800000004");
        MyOrderActivity a = Robolectric.setupActivity(MyOrderActivity.class);
        View empty = a.findViewById(R.id.rela_load_error);
        Wait.until("the empty state", () -> empty.getVisibility() == View.VISIBLE);
    }
}
