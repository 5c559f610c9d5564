/*
 * Checks the points screen and its history for user 1, both opened from the Me tab: the total and
 * task counters, cashing points out into the balance, and paging the history. Each screen loads
 * what the store holds when it opens. The history's page and hasMore fields show whether a load
 * advanced or stopped.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import app.common.AppUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    @Before
    public void logIn() throws Exception {
        backend.logIn("13800000001");
    }

    /** Taps the points' cash-out button and returns the text of the dialog it opens. */
    private String cashOut(IntegralActivity points) {
        Wait.click(points.btnDuixian);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        Wait.click(dialog.findViewById(R.id.btn_confirm));
        return text;
    }

    /**
     * Opens the points screen from the Me tab and waits until the total reads the given sum.
     */
    private IntegralActivity points(String sum) {
        IntegralActivity points = MeTab.open(screens, R.id.tv_score);
        Wait.until("the points", () -> points.tvAmount.getText().toString().equals(sum));
        return points;
    }

    @Test
    public void theBalanceAndTasksShowPointsAreCashedOutAndTheHistoryListsIt() {
        // 200 added to the user's seeded points makes 256.
        backend.store.point("1", "v_u", "上传视频", 200);
        IntegralActivity points = points("256");
        assertEquals("登录账号(1/1)", points.tvDenglu.getText().toString());
        assertFalse(points.btnLogin.isEnabled());
        assertEquals("上传视频(1/10)", points.tvUpload.getText().toString());
        assertTrue(points.btnUpload.isEnabled());

        // 256 points give 2 yuan: 200 points are spent, leaving 56.
        assertEquals("当前积分可兑换2元，是否兑现？", cashOut(points));
        Wait.until("the cash-out", () -> points.viewSwitcher.getDisplayedChild() == 1);
        assertEquals(56, backend.store.score("1"));
        assertEquals(80200, backend.store.balance("1"));

        IntegralDetailActivity detail = MeTab.next(screens, points, R.id.tv_more);
        // Five entries: the two seeded, the login's, the 200 added and the cash-out, which comes
        // first.
        Wait.until("the history", () -> detail.dataList.size() == 5);
        assertEquals("积分兑现2元", detail.dataList.get(0).getNote());
        assertEquals("-200", ((TextView) Wait.row(detail.recyclerDetail, 0).findViewById(R.id.tv_integral_num)).getText().toString());
    }

    @Test
    public void pointsAtTheThresholdAreNotCashedOut() {
        // 44 more makes exactly 100, the amount the dialog calls insufficient, so 100 itself is
        // refused and the score is unchanged.
        backend.store.point("1", "v_u", "上传视频", 44);
        IntegralActivity points = points("100");
        assertEquals("当前积分不足 100积分，无法进行积分兑现操作。", cashOut(points));
        assertEquals(0, points.viewSwitcher.getDisplayedChild());
        assertEquals(100, backend.store.score("1"));
    }

    @Test
    public void cashOutWaitsForTheBalanceTheServerRefused() {
        // With no tokens the server refuses the request; after the screen handles the refusal,
        // cash-out opens no dialog.
        backend.store.tokens.clear();
        IntegralActivity points = screens.open(IntegralActivity.class, new Intent());
        Wait.until("the refusal", () -> points.integralData != null);
        screens.tap(points.btnDuixian);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theHistoryPagesByThirtyAndStopsAtTheLastPage() throws Exception {
        // 32 entries of 1 point, plus the two seeded and the login's, make 35: a page of 30, then
        // one of 5.
        for (int i = 0; i < 32; i++) backend.store.point("1", "v_w", "欣赏作品", 1);
        IntegralDetailActivity detail = MeTab.next(screens, MeTab.open(screens, R.id.tv_score), R.id.tv_more);
        Wait.until("the first page", () -> detail.dataList.size() == 30);
        // a refused page is asked for again by the next pull
        String user = backend.store.tokens.remove(AppUtils.getKanToken());
        detail.onLoadMore(detail.refreshLayout);
        Wait.until("the refusal", () -> detail.page == 1);
        // Restoring the token under the same key lets the repeated request for the second page
        // succeed.
        backend.store.tokens.put(AppUtils.getKanToken(), user);
        detail.onLoadMore(detail.refreshLayout);
        // the seed's two entries and the login's points follow the 32
        Wait.until("the last page", () -> detail.dataList.size() == 35 && !detail.hasMore);
        assertEquals("实名认证", detail.dataList.get(34).getNote());
        // A pull after the last page leaves page at 2 and hasMore false.
        detail.onLoadMore(detail.refreshLayout);
        assertEquals(2, detail.page);
        assertFalse(detail.hasMore);
    }
}
