/*
 * Tests a user's page. It covers the profile, paging through works, following, playing and opening
 * videos and articles, and contact by a masked call or by chat. It also covers sharing to WeChat,
 * one's own page, a failed profile load, a logged-out follow and a reply that arrives after the
 * page is left. open starts the page for a user id and waits until both tabs exist and the first
 * videos are in. next pops the next intent started anywhere in the application, so each call
 * consumes one intent, and the checks must follow the order in which screens are started.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import backend.Store;

import com.tencent.imsdk.TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserHostPageActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    /** Opens a user's page as the find-person tab does, and waits for the profile and the first videos. */
    UserHostPageActivity open(String userId) {
        UserHostPageActivity a = screens.open(UserHostPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHostPageActivity.class).putExtra("userid", userId));
        // A page with two tabs and at least one video counts as loaded, and the tests read both
        // right after.
        Wait.until("the profile and the first videos", () -> a.tabHost.getTabCount() == 2 && !a.videoList.isEmpty());
        return a;
    }

    static Intent next() {
        // getNextStartedActivity removes the intent it returns, so the next call gives the intent
        // started after it, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void profileWorksPagingFollowAndOpening() throws Exception {
        // Eleven works for user 1; together with the works the store already has, the video tab is
        // expected to count 13.
        for (int i = 0; i < 11; i++) {
            Store.Work w = new Store.Work();
            w.id = String.valueOf(900 + i);
            w.uid = "1";
            w.title = "样片" + i;
            w.time = 1780000000 + i;
            backend.store.works.add(w);
        }
        backend.logIn("13800000004");
        UserHostPageActivity a = open("1");
        assertEquals("张导演", a.tvUsername.getText().toString());
        assertEquals("视频13", ((android.widget.TextView) a.tabHost.getTabAt(0).getCustomView().findViewById(R.id.text)).getText().toString());
        // The first page holds 10 videos.
        assertEquals(10, a.videoList.size());
        // a next page that fails ends its footer and is asked for again
        backend.offline(true);
        Wait.pull(a.smartRefresh, false);
        Wait.until("the failed page ended", () -> a.smartRefresh.getState() == RefreshState.None);
        backend.offline(false);
        Wait.pull(a.smartRefresh, false);
        // The retried page brings the remaining three, 10 + 3 = 13.
        Wait.until("the second page", () -> a.videoList.size() == 13);
        Wait.pull(a.smartRefresh, false);
        Wait.until("the last-page toast", () -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));

        screens.tap(a.btnConcern);
        Wait.until("the follow shown", () -> "已关注".equals(a.btnConcern.getText().toString()));
        // Follows are stored as follower>followed, here user 4 following user 1.
        assertTrue(backend.store.follows.contains("4>1"));

        // a video stopped as its item opens plays again from its own play button
        View video = Wait.row(a.recyclerHost, 0);
        // Starting playback first means that opening the row has a playing video to stop.
        screens.tap(video.findViewById(R.id.img_start_stop));
        video.performClick();
        // Row 0 is expected to be the work with id 105.
        assertEquals("105", next().getStringExtra("id"));
        screens.tap(video.findViewById(R.id.img_start_stop));
        // The second tap on the same play button must bring video_play back into view.
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_play).getVisibility());
        a.tabHost.getTabAt(1).select();
        Wait.until("the articles", () -> a.articleList.size() == 1);
        Wait.row(a.recyclerHost, 0).performClick();
        Intent article = next();
        assertEquals(ArticleReadActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("201", article.getStringExtra("id"));
        // Opening the video and the article each count a hit in the store, and the expected totals
        // include the hits the store held before.
        Wait.until("the hits counted", () -> backend.store.work("201").hits == 89 && backend.store.work("105").hits == 213);
    }

    @Test
    public void contactByMaskedNumberOrByChat() throws Exception {
        backend.logIn("13800000004");
        // CALL_PHONE is granted up front, and the call is expected to go out as ACTION_CALL.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        UserHostPageActivity a = open("1");
        screens.tap(a.btnContact);
        // In the contact popup, tv_male leads to the phone entry and tv_female, used below, to the
        // chat.
        a.contactPopupView.findViewById(R.id.tv_male).performClick();
        assertEquals(View.VISIBLE, a.contactPopupView.findViewById(R.id.ll_phone).getVisibility());
        ((EditText) a.contactPopupView.findViewById(R.id.et_phone)).setText("13800000004");
        a.contactPopupView.findViewById(R.id.btn_send).performClick();
        Wait.until("the call placed", () -> !a.contactPopup.isShowing());
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        String masked = call.getData().getSchemeSpecificPart();
        // The masked number in the call's data is a key into store.middle, whose value pairs the
        // caller's number with the callee's.
        assertEquals("13800000004>13800000001", backend.store.middle.get(masked));

        // Clearing the chat login first lets the check below show that opening the chat logs the
        // user in as 4.
        TIMManager.getInstance().setLoginUser(null);
        a.contactPopupView.findViewById(R.id.tv_female).performClick();
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", ((ChatInfo) chat.getSerializableExtra("chatinfo")).getId());
        assertEquals("4", TIMManager.getInstance().getLoginUser());
        // The page finishes itself once it has handed over to the chat.
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharingAndOnesOwnPage() throws Exception {
        backend.logIn("13800000001");
        UserHostPageActivity a = open("1");
        // On one's own page the follow button is hidden, and the contact button becomes the
        // edit-profile entry to UserInfoActivity.
        assertEquals(View.GONE, a.btnConcern.getVisibility());
        assertEquals("编辑资料", a.btnContact.getText().toString());
        screens.tap(a.btnContact);
        assertEquals(UserInfoActivity.class.getName(), next().getComponent().getClassName());

        screens.tap(a.imgMore);
        // Item 1 of the more dialog is the WeChat share.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent toWeChat = next();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("http://m.share.example/user/1.html", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        // The progress dialog stays up until WeChat's answer arrives through the intent from
        // Screens.fromWeChat.
        assertTrue(a.progressDialog.isShowing());
        screens.open(Screens.fromWeChat(new SendMessageToWX.Resp()));
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void aProfileThatFailedToLoadShowsTheErrorAndIsNeitherSharedNorChattedTo() throws Exception {
        backend.offline(true);
        UserHostPageActivity a = screens.open(UserHostPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHostPageActivity.class).putExtra("userid", "1"));
        // Offline, the profile load fails, and the screen shows the load error with the spinner
        // hidden.
        Wait.until("the load error", () -> "加载失败".equals(((TextView) a.findViewById(R.id.tv_title_load)).getText().toString()));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.progress_bar).getVisibility());
        screens.tap(a.imgMore);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // With no profile loaded, sharing is refused with a toast instead of starting WeChat.
        assertEquals("网络错误，请退出重试", ShadowToast.getTextOfLatestToast());
        screens.tap(a.btnContact);
        a.contactPopupView.findViewById(R.id.tv_female).performClick();
        // The chat option does not finish the page when the profile never loaded.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aLoggedOutFollowLeadsToLogin() throws Exception {
        UserHostPageActivity a = open("3");
        screens.tap(a.btnConcern);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Only the two follows the store held before remain, so no follow was sent while logged
        // out.
        assertEquals(2, backend.store.follows.size());
    }

    @Test
    public void aProfileThatComesAfterThePageIsLeftIsDropped() {
        // The controller is only created, not set up, when it is handed to
        // Screens.leaveAsTheRepliesCome.
        Screens.leaveAsTheRepliesCome(Robolectric.buildActivity(UserHostPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserHostPageActivity.class).putExtra("userid", "3")).create());
    }
}
