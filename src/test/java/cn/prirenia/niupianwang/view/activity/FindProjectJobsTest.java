/*
 * Opens the main screen through ProjectScreens and checks the find-project fragment held in
 * fragments[0]. It waits until five outsourcing projects, three whole-outsourcing projects and the
 * banner adapter have all arrived, then taps each entry point. It checks the target screen and the
 * key extra of the intent each tap starts.
 */
package cn.prirenia.niupianwang.view.activity;

import static cn.prirenia.niupianwang.Wait.row;
import static cn.prirenia.niupianwang.view.activity.ProjectScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.view.fragment.FindProjectFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J7: the find-project tab shows the banners and the newest projects, and opens the pages behind them. */
@RunWith(RobolectricTestRunner.class)
public class FindProjectJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public ProjectScreens screens = new ProjectScreens();

    @Test
    public void findProjectTabShowsTheNewestProjectsAndOpensThem() {
        MainActivity main = screens.open(MainActivity.class, new Intent());
        FindProjectFragment tab = (FindProjectFragment) main.fragments[0];
        // The banner's ViewPager is bannerTop's first child, and its adapter stays null until the
        // banners have loaded, so the wait covers all three requests.
        waitFor(() -> tab.outsourcingList.size() == 5 && tab.wholeOutsourcingList.size() == 3
                && ((ViewPager) tab.bannerTop.getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) tab.bannerTop.getChildAt(0)).getAdapter().getCount());
        assertEquals("品牌宣传片拍摄", tab.outsourcingList.get(0).getTitle());

        // The estimate entry opens a web page; the more button opens the project list with type 0
        // for outsourcing.
        screens.tap(tab.llEstimate);
        assertEquals("https://m.media.example/jisuanqi.html", screens.started(main, WebViewActivity.class).getStringExtra("url"));
        screens.tap(tab.tvMoreOut);
        assertEquals(0, screens.started(main, ProjectListActivity.class).getIntExtra("type", -1));
        // Row 2 of the outsourcing list is expected to carry id "303"; whole-outsourcing rows pass
        // their own string ids.
        screens.tap(row(tab.recyclerOut, 2));
        assertEquals("303", screens.started(main, OutSourcingDetailActivity.class).getStringExtra("id"));
        screens.tap(row(tab.recyclerWhole, 0));
        assertEquals("WB20260001", screens.started(main, WholeOutSourcingDetailActivity.class).getStringExtra("id"));
    }
}
