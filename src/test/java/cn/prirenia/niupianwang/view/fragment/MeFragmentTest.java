/*
 * Covers the Me tab logged in and logged out, plus the screens its entries start. ACCOUNT_ENTRIES
 * pairs each entry needing an account with its target screen. Logged in, each entry must start
 * that screen. Logged out, each must start LoginActivity with fromType "me". meTab() has to run
 * before open(), because open() reads the started intents from the MainActivity that meTab()
 * stores. The logged-in test also checks the red dot, the score, an EventBus-driven profile
 * refresh and what that refresh writes back to the saved login.
 */
package cn.prirenia.niupianwang.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;
import cn.prirenia.niupianwang.resultdatamodel.GetMyInfoEvent;
import cn.prirenia.niupianwang.resultdatamodel.LoginData;
import cn.prirenia.niupianwang.view.activity.AuthenticateActivity;
import cn.prirenia.niupianwang.view.activity.CollectActivity;
import cn.prirenia.niupianwang.view.activity.IntegralActivity;
import cn.prirenia.niupianwang.view.activity.LoginActivity;
import cn.prirenia.niupianwang.view.activity.MainActivity;
import cn.prirenia.niupianwang.view.activity.MyMessageActivity;
import cn.prirenia.niupianwang.view.activity.MyOrderActivity;
import cn.prirenia.niupianwang.view.activity.MyRightsActivity;
import cn.prirenia.niupianwang.view.activity.MyWalletActivity;
import cn.prirenia.niupianwang.view.activity.PlatformToolActivity;
import cn.prirenia.niupianwang.view.activity.SettingsActivity;
import cn.prirenia.niupianwang.view.activity.UserHostPageActivity;
import cn.prirenia.niupianwang.view.activity.WebViewActivity;

import app.common.AppUtils;

import backend.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J25 and J35: the Me tab, logged out and logged in, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    /** The entries that need an account, and the screens they open. */
    static final Object[][] ACCOUNT_ENTRIES = {
            {R.id.tv_wallet, MyWalletActivity.class}, {R.id.tv_wallet_, MyWalletActivity.class},
            {R.id.tv_score, IntegralActivity.class}, {R.id.tv_score_, IntegralActivity.class},
            {R.id.tv_rights, MyRightsActivity.class}, {R.id.tv_rights_, MyRightsActivity.class},
            {R.id.img_next, UserHostPageActivity.class}, {R.id.img_user, UserHostPageActivity.class},
            {R.id.tv_username, UserHostPageActivity.class}, {R.id.tv_concern, CollectActivity.class},
            {R.id.tv_course, WebViewActivity.class}, {R.id.tv_data, WebViewActivity.class},
            {R.id.tv_message, MyMessageActivity.class}, {R.id.tv_order, MyOrderActivity.class}};

    /**
     * Set by meTab() and read by open(); it is null until meTab() has run.
     */
    MainActivity main;

    MeFragment meTab() {
        main = screens.open(MainActivity.class, new Intent());
        screens.tap(main.findViewById(R.id.rb_me));
        // Index 4 of MainActivity's fragment array is taken to be the Me tab.
        return (MeFragment) main.fragments[4];
    }

    /** Taps an entry of the tab; the screen it starts, which must be of the given type. */
    Intent open(MeFragment me, int entry, Class<?> type) {
        screens.tap(me.getView().findViewById(entry));
        // Robolectric hands out each started intent once, so every tap is checked against the
        // intent that tap produced.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void loggedInTheTabShowsTheProfileRefreshesAndOpensEachScreen() throws Exception {
        // The notice for user 4 is stored before login, so the unread count reply already includes
        // it.
        Store.Notice notice = new Store.Notice();
        notice.id = "9299";
        notice.uid = "4";
        notice.content = "您有新的项目邀请";
        backend.store.notices.add(notice);
        backend.logIn("13800000004");
        MeFragment me = meTab();
        assertEquals("王剪辑", me.tvUsername.getText().toString());
        // the main screen asks for the unread counts: the unread notice puts the red dot on the message entry
        Wait.until("the red dot", () -> me.redView.getVisibility() == View.VISIBLE);
        assertEquals("未认证", me.tvCategory.getText().toString());
        String score = String.valueOf(backend.store.score("4"));
        Wait.until("the score", () -> score.equals(me.tvScore.getText().toString()));
        // a score reply without its data part leaves the score shown
        me.onRequestSuccess("{\"code\":200,\"error\":\"\"}", "https://www.video-site.example/Small/SmallComment/my_score");
        assertEquals(score, me.tvScore.getText().toString());

        backend.store.user("4").user_nicename = "王剪";
        // The store's name changes first; the posted event then makes the tab fetch the profile
        // again.
        EventBus.getDefault().post(new GetMyInfoEvent());
        Wait.until("the refreshed profile", () -> "王剪".equals(me.tvUsername.getText().toString()));
        // The trailing quote marks the end of the JSON string, so the check passes only for
        // exactly 王剪, not for the old 王剪辑.
        assertTrue(AppUtils.getStringPref("loginData").contains("王剪\""));
        // The login reply builds im_sign as "sig-" plus the user id, so after the write-back,
        // userid 4 and sig-4 must both survive.
        LoginData.DataBean.ListBean stored = AppUtils.gson.fromJson(AppUtils.getStringPref("loginData"), LoginData.class).getData().getList();
        assertEquals("the written-back login still names the user for the chat", "4", stored.getUserid());
        assertEquals("sig-4", stored.getIm_sign());

        for (Object[] entry : ACCOUNT_ENTRIES) {
            Intent next = open(me, (Integer) entry[0], (Class<?>) entry[1]);
            // Only the profile and collection screens are checked for the user id extra.
            if (entry[1] == UserHostPageActivity.class || entry[1] == CollectActivity.class) {
                assertEquals("4", next.getStringExtra("userid"));
            }
        }
        open(me, R.id.tv_user_category, AuthenticateActivity.class);
        assertEquals("0", open(me, R.id.img_settings, SettingsActivity.class).getStringExtra("type"));
        open(me, R.id.cons_middle, WebViewActivity.class);
    }

    @Test
    public void loggedOutTheTabAsksToLogInAndEachAccountEntryLeadsToLogin() {
        // No logIn call is made here, so the tab opens logged out.
        MeFragment me = meTab();
        assertEquals("尚未登录，点击登录", me.tvUsername.getText().toString());
        for (Object[] entry : ACCOUNT_ENTRIES) {
            assertEquals("me", open(me, (Integer) entry[0], LoginActivity.class).getStringExtra("fromType"));
        }
    }

    @Test
    public void thePlatformToolsOpenFromTheMeTab() {
        // Runs logged out: the platform tools entry needs no account.
        MeFragment me = meTab();
        PlatformToolActivity tools = screens.open(open(me, R.id.tv_platform, PlatformToolActivity.class));
        assertEquals("平台工具", ((TextView) tools.findViewById(R.id.tv_title)).getText().toString());
        screens.tap(tools.findViewById(R.id.img_back));
        // The back button must finish the tools screen.
        assertTrue(tools.isFinishing());
    }
}
