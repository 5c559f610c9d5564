package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.Wait;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() throws Exception {
        backend.logIn("13800000001");
    }

    @Test
    public void theHistoryPagesByThirtyAndStopsAtTheLastPage() throws Exception {
        for (int i = 0; i < 32; i++) backend.store.point("1", "v_w", "欣赏作品", 1);
        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        Wait.until("the first page", () -> detail.dataList.size() == 30);
        detail.onLoadMore(detail.refreshLayout);
        // the seed's two entries and the login's points follow the 32
        Wait.until("the last page", () -> detail.dataList.size() == 35 && !detail.hasMore);
        assertEquals("实名认证", detail.dataList.get(34).getNote());
        detail.onLoadMore(detail.refreshLayout);
        Wait.until("nothing more", () -> true);
        assertEquals(2, detail.page);
        assertFalse(detail.hasMore);
    }
}
