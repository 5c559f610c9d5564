/*
 * Logs in, opens the rights screen from the Me tab and checks the split of the twelve rights. The
 * user's active ones are 1 to 8, the inactive ones 9 to 12, and the first inactive row shows its
 * label.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RightsTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void theTwelveRightsSplitByTheUsersActiveOnes() throws Exception {
        backend.logIn("13800000001");
        MyRightsActivity rights = MeTab.open(screens, R.id.tv_rights);
        // Both lists fill from the same reply, so their sizes adding up to 12 marks the load as
        // done.
        Wait.until("the rights", () -> rights.enableList.size() + rights.disableList.size() == 12);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8), rights.enableList);
        assertEquals(Arrays.asList(9, 10, 11, 12), rights.disableList);
        TextView label = Wait.row(rights.recyclerRightsDisable, 0).findViewById(R.id.tv_rights_item);
        assertEquals("兼职权益", label.getText().toString());
    }
}
