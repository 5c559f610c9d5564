/*
 * Tests the video player screen. It covers loading a video with its creators and likes, liking,
 * favouriting, commenting and replying, switching to a recommended video, and a logged-out user.
 * It also covers the replies pop-up, playback across leaving and returning, and sharing to WeChat.
 * start builds the screen through setup, open also waits until the details, creators and the
 * expected like count are shown, and send types a comment and fires the keyboard's send action.
 * Each test checks both the screen and the backend's store.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;
import cn.prirenia.niupianwang.wxapi.WXEntryActivity;

import backend.Store;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static ActivityController<VideoPlayActivity> start(String id) {
        return Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("id", id)).setup();
    }

    /** Opens a video as its callers do, and waits for its details, creators and like count. */
    static VideoPlayActivity open(String id, String likes) {
        VideoPlayActivity a = start(id).get();
        // The like count is passed in, so the wait also confirms the likes reply and not only the
        // details.
        Wait.until("the video, its creators and likes", () -> a.videoDetail != null && !a.creatorList.isEmpty() && likes.equals(a.tvLikeNum.getText().toString()));
        return a;
    }

    static void send(VideoPlayActivity a, String text) {
        a.etComment.setText(text);
        // onEditorAction calls the screen's editor listener as the send key would.
        a.etComment.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void watchLikeCollectCommentReplyAndSwitch() throws Exception {
        backend.logIn("13800000004");
        VideoPlayActivity a = open("101", "2");
        assertEquals("星河品牌宣传片", a.tvTitle.getText().toString());
        assertEquals("宣传片", a.tvCategory.getText().toString());
        assertEquals("张导演", a.creatorList.get(0).getUser_nicename());
        // each creator takes its own width, so the second shows beside the first
        assertTrue(Wait.row(a.recyclerCreator, 1).getRight() <= 1080);

        a.imgLike.performClick();
        // One like raises the count from 2 to 3.
        Wait.until("the like counted", () -> "3".equals(a.tvLikeNum.getText().toString()));
        a.imgShoucang.performClick();
        // The wait compares the resource the icon's drawable was created from with the selected
        // favourite icon.
        Wait.until("the favourite shown", () -> shadowOf(a.imgShoucang.getDrawable()).getCreatedFromResId() == R.mipmap.icon_shoucang_xuanzhong);
        // Likes and favourites are stored as user:work, here user 4 and video 101.
        assertTrue(backend.store.likes.contains("4:101") && backend.store.favourites.contains("4:101"));

        send(a, "好片");
        Wait.until("the new comment", () -> a.commentList.size() == 2);
        // The new comment goes to the top of the list.
        assertEquals("好片", a.commentList.get(0).getContent());
        Wait.row(a.recyclerComment, 1).performClick();
        // Tapping a comment makes the next send a reply to it, and the hint names the commenter.
        assertEquals("回复:李摄影", a.etComment.getHint().toString());
        send(a, "同感");
        // A reply adds no top-level comment; it joins the children of the comment tapped, now at
        // index 1.
        Wait.until("the reply listed", () -> a.commentList.size() == 2 && a.commentList.get(1).getChild().size() == 2);
        Store.Comment reply = backend.store.comments.get(backend.store.comments.size() - 1);
        // The stored reply's parent is the id of the comment that was tapped.
        assertEquals("8001", reply.parent);

        Wait.row(a.recyclerViewProduct, 0).performClick();
        // Opening a recommended video reloads the title and creators and clears the old comments.
        Wait.until("the recommended video", () -> "城市夜景延时".equals(a.tvTitle.getText().toString()) && a.commentList.isEmpty());
        assertEquals("光影工作室", a.creatorList.get(0).getUser_nicename());
    }

    @Test
    public void anEmptyCommentIsRefusedAndALoggedOutLikeLeadsToLogin() throws Exception {
        VideoPlayActivity a = open("101", "2");
        int comments = backend.store.comments.size();
        send(a, "");
        a.imgLike.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The comment count is taken before the empty send and compared after it, so the empty
        // comment was refused.
        assertEquals(comments, backend.store.comments.size());
        // Only the likes the store held before remain.
        assertEquals(2, backend.store.likes.size());
    }

    @Test
    public void theRepliesShownAreThoseOfTheCommentTapped() throws Exception {
        Store.Comment other = new Store.Comment();
        other.id = "8009";
        other.work = "101";
        other.uid = "4";
        other.content = "配乐不错";
        other.time = 1790600000;
        Store.Comment answer = new Store.Comment();
        answer.id = "8010";
        answer.work = "101";
        answer.uid = "1";
        // 8010 answers 8009, has 8009 as both parent and root, and is newer than it.
        answer.parent = answer.root = "8009";
        answer.content = "谢谢喜欢";
        answer.time = 1790600100;
        backend.store.comments.add(other);
        backend.store.comments.add(answer);
        backend.logIn("13800000004");
        VideoPlayActivity a = open("101", "2");
        Wait.until("the comments", () -> a.commentList.size() == 2);
        for (int row = 0; row < 2; row++) {
            Wait.row(a.recyclerComment, row).findViewById(R.id.tv_reply_num).performClick();
            // Each row's reply pop-up must show that row's own children, not those of the row
            // tapped before.
            assertEquals(a.commentList.get(row).getChild(), a.replyAdapter.list);
            // The pop-up is dismissed so that the next row opens its own.
            a.popupWindow.dismiss();
        }
        // Row 0 is the added comment 8009, whose only reply is 8010.
        assertEquals("谢谢喜欢", a.commentList.get(0).getChild().get(0).getContent());

        // a reply tapped in the replies pop-up is answered
        Wait.row(a.recyclerComment, 0).findViewById(R.id.tv_reply_num).performClick();
        Wait.row((androidx.recyclerview.widget.RecyclerView) a.replyPopupView.findViewById(R.id.recycler_reply), 0).performClick();
        // Tapping a reply in the pop-up targets that reply's author, user 1.
        assertEquals("回复:张导演", a.etComment.getHint().toString());
        send(a, "下次合作");
        Wait.until("the answer listed", () -> a.commentList.get(0).getChild().size() == 2);
        // The new reply's parent is the reply tapped, 8010, not the top comment.
        assertEquals("8010", backend.store.comments.get(backend.store.comments.size() - 1).parent);
    }

    @Test
    public void playbackLeftInTheBackgroundGoesOnOnReturnButOneThenPausedByHandStaysPaused() {
        ActivityController<VideoPlayActivity> screen = start("101");
        VideoPlayActivity a = screen.get();
        Wait.until("the video", () -> a.videoDetail != null);
        if (!a.playerView.isPlaying()) a.imgStart_Stop.performClick(); // on a mobile network it waits for a tap
        a.playerView.seekTo(5000);
        // The controller runs the full cycle of leaving for the background and returning.
        screen.pause().stop().restart().start().resume();
        assertTrue(a.playerView.isPlaying());
        // A pause by hand must survive the same cycle.
        a.imgStart_Stop.performClick();
        screen.pause().stop().restart().start().resume();
        assertFalse(a.playerView.isPlaying());
    }

    @Test
    public void aVideoThatFailedToLoadIsNotShared() {
        backend.offline(true);
        VideoPlayActivity a = start("101").get();
        // Offline, the video never loads before the share is tried.
        a.imgShare.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("网络错误，请退出重试", ShadowToast.getTextOfLatestToast());
        // No WeChat intent was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aWeChatShareReachesWeChatAndWeChatsAnswerReachesTheShare() throws Exception {
        VideoPlayActivity a = open("101", "2");
        a.imgShare.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Application app = RuntimeEnvironment.getApplication();
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // Item 0 of the share dialog is the WeChat share, and its link carries the video id.
        assertEquals("https://m.share.example/video/101.html", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertTrue(a.progressDialog.isShowing());

        // WeChat answers through the SDK's channel, as it does once the page is shared
        Robolectric.buildActivity(WXEntryActivity.class, Screens.fromWeChat(new SendMessageToWX.Resp())).setup();
        // Building WXEntryActivity with the response intent is enough to close the share's
        // progress dialog.
        assertFalse(a.progressDialog.isShowing());
    }
}
