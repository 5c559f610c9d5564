/*
 * Drives the project list screen against the test backend. The outsourcing list (type 0) goes
 * through a failed first load, paging, a failed and retried load-more, a refresh and a row opening
 * its detail. The whole-package list (type 1) opens a row's detail. BackendRule holds the store
 * and the offline switch, and ProjectScreens opens the screens and follows the intents they start.
 * The replies arrive asynchronously, so every check waits on the screen's own lists or refresh
 * state.
 */
package cn.prirenia.niupianwang.view.activity;

import static cn.prirenia.niupianwang.Wait.row;
import static cn.prirenia.niupianwang.view.activity.ProjectScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.Store;
import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Wait;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J8 and J16: the project lists page through the store, refresh, and open the details. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ProjectScreens screens = new ProjectScreens();

    @Test
    public void outsourcingListPagesRefreshesAndRowsStillOpenTheDetail() {
        // Adds twenty projects on top of those the store already holds, each one second older than
        // the one before. The checks below expect twenty rows on the first page and twenty-five
        // once the second page arrives.
        for (int i = 0; i < 20; i++) {
            Store.Project p = new Store.Project();
            p.id = String.valueOf(900 + i);
            p.uid = "5";
            p.title = "补充项目" + i;
            p.addtime = 1780000000L - i;
            backend.store.projects.add(p);
        }
        // without a network the list's loading gives way to the load error
        backend.offline(true);
        ProjectListActivity failed = screens.open(ProjectListActivity.class, new Intent().putExtra("type", 0));
        waitFor(() -> "加载失败".equals(((TextView) failed.findViewById(R.id.tv_title_load)).getText().toString()));
        assertEquals(View.INVISIBLE, failed.findViewById(R.id.progress_bar).getVisibility());
        backend.offline(false);

        ProjectListActivity list = screens.open(ProjectListActivity.class,
                new Intent().putExtra("type", 0));
        // The first page holds twenty rows, and its first row is a project the store held before
        // the additions.
        waitFor(() -> list.outSourcingList.size() == 20);
        assertEquals("品牌宣传片拍摄", ((TextView) row(list.recyclerView, 0).findViewById(R.id.tv_project_name)).getText().toString());

        // a load-more that meets a network error ends, and the next one asks for that page again
        backend.offline(true);
        Wait.pull(list.smart, false);
        // Waiting for None makes sure the failed load-more has ended before the network comes back
        // and the next pull starts.
        waitFor(() -> list.smart.getState() == RefreshState.None);
        backend.offline(false);
        Wait.pull(list.smart, false);
        waitFor(() -> list.outSourcingList.size() == 25 && list.smart.getState() == RefreshState.None);
        // Index 24 is the last row, and it is expected to hold the added project with the smallest
        // addtime (i = 19), so the retry fetched the second page rather than skipping it.
        assertEquals("补充项目19", list.outSourcingList.get(24).getTitle());

        list.recyclerView.scrollToPosition(0);
        // Row 0 is fetched only so that the list has reached its top before the refresh pull.
        row(list.recyclerView, 0);
        Wait.pull(list.smart, true);
        waitFor(() -> list.smart.getState() == RefreshState.None);
        // A refresh replaces the list with the first page, so the size falls back from 25 to 20.
        assertEquals(20, list.outSourcingList.size());
        row(list.recyclerView, 1).performClick();
        OutSourcingDetailActivity detail = screens.open(screens.next(list));
        // Row 1 after the refresh is expected to be the project with id 302, which the detail
        // screen keeps in partimeId.
        assertEquals("302", detail.partimeId);
    }

    @Test
    public void wholePackageRowOpensItsDetail() {
        ProjectListActivity list = screens.open(ProjectListActivity.class,
                new Intent().putExtra("type", 1));
        // Type 1 fills wholeOutsourcingList instead, and three entries are expected from the
        // store.
        waitFor(() -> list.wholeOutsourcingList.size() == 3);
        row(list.recyclerView, 1).performClick();
        WholeOutSourcingDetailActivity detail = screens.open(screens.next(list));
        // The detail's fields fill in after it opens, so the name is waited for before any text is
        // compared.
        waitFor(() -> detail.tvName.getText().length() > 0);
        assertEquals("城市形象片整包", detail.tvName.getText().toString());
        assertEquals("客户名称：文旅集团", detail.tvClientName.getText().toString());
        assertEquals("地域限制：无需到场", detail.tvAreaLimit.getText().toString());
    }
}
