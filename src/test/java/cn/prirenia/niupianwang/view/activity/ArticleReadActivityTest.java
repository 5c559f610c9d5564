/*
 * Exercises the article screen against the backend stub: reading an article, liking and collecting
 * it, commenting, replying, opening the author and a related article, and sharing through WeChat.
 * open() waits until the article, its comments and its like count have all arrived, because they
 * come in separate replies. send() submits the comment box through its IME send action, the way
 * the keyboard does. icon() identifies the image shown by the resource it was created from.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticleReadActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static ArticleReadActivity open(String id) {
        ArticleReadActivity a = Robolectric.buildActivity(ArticleReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleReadActivity.class).putExtra("id", id)).setup().get();
        // An article without comments would never satisfy this wait, so open() suits only articles
        // that have comments and likes.
        Wait.until("the article, its comments and likes", () -> a.articleData != null && !a.commentList.isEmpty() && a.likeNumView.length() > 0);
        return a;
    }

    static void send(ArticleReadActivity a, String text) {
        a.commentEdit.setText(text);
        a.commentEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    static int icon(android.widget.ImageView v) {
        // The shadow records the resource id a drawable was made from, which tells the selected
        // and unselected icons apart.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void readLikeCollectCommentReplyRelatedAndAuthor() throws Exception {
        backend.logIn("13800000004");
        ArticleReadActivity a = open("201");
        assertEquals("宣传片拍摄幕后", a.articleTitleView.getText().toString());
        assertEquals("张导演", a.authorView.getText().toString());
        assertEquals("阅读量88", a.readNumView.getText().toString());
        // The seeded article has one comment, so a successful send raises the count to "2".
        assertEquals("1", a.commentNumView.getText().toString());

        a.likeImage.performClick();
        Wait.until("the like shown", () -> icon(a.likeImage) == R.mipmap.icon_xihuan_xuanzhong);
        a.collectImage.performClick();
        Wait.until("the collect shown", () -> icon(a.collectImage) == R.mipmap.icon_shoucang_xuanzhong);
        assertTrue(backend.store.likes.contains("4:201") && backend.store.favourites.contains("4:201"));

        send(a, "写得好");
        Wait.until("the new comment counted", () -> "2".equals(a.commentNumView.getText().toString()));
        // Tapping comment row 1 turns the next send into a reply to its author, and the stored
        // reply's parent is that comment, 8003.
        Wait.row(a.commentRecycler, 1).performClick();
        assertEquals("回复:光影工作室", a.commentEdit.getHint().toString());
        send(a, "请教调色");
        Wait.until("the reply listed", () -> a.commentList.get(1).getChild() != null && a.commentList.get(1).getChild().size() == 1);
        assertEquals("8003", backend.store.comments.get(backend.store.comments.size() - 1).parent);

        a.authorView.performClick();
        assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("userid"));
        Wait.row(a.productRecycler, 0).performClick();
        // Opening the related article replaces the title and empties the comment list.
        Wait.until("the related article", () -> "后期调色入门".equals(a.articleTitleView.getText().toString()) && a.commentList.isEmpty());

        a.shareImage.performClick();
        // Share item 0 starts WeChat and shows the progress dialog. A SendMessageToWX.Resp
        // delivered through WXEntryActivity dismisses it.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("com.tencent.mm", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(a.progressDialog.isShowing());
        Robolectric.buildActivity(WXEntryActivity.class, Screens.fromWeChat(new SendMessageToWX.Resp())).setup();
        assertFalse(a.progressDialog.isShowing());
    }

    @Test
    public void aReplyTappedInTheRepliesIsAnswered() throws Exception {
        // Seeds reply 8011 under comment 8003, from user 1 to user 2, before the article is opened
        // so that it is listed.
        Store.Comment reply = new Store.Comment();
        reply.id = "8011";
        reply.work = "201";
        reply.uid = "1";
        reply.parent = reply.root = "8003";
        reply.to = "2";
        reply.content = "欢迎交流";
        reply.time = 1790600000;
        backend.store.comments.add(reply);
        backend.logIn("13800000004");
        ArticleReadActivity a = open("201");
        // a comment tapped first gives way to the reply tapped after it
        Wait.row(a.commentRecycler, 0).performClick();
        Wait.row(a.commentRecycler, 0).findViewById(R.id.tv_reply_num).performClick();
        // The replies popup is opened by tv_reply_num. Tapping its first row replaces the comment
        // tapped before as the target.
        Wait.row((androidx.recyclerview.widget.RecyclerView) a.replyPopupView.findViewById(R.id.recycler_reply), 0).performClick();
        assertEquals("回复:张导演", a.commentEdit.getHint().toString());
        send(a, "好的");
        Wait.until("the answer listed", () -> a.commentList.get(0).getChild().size() == 2);
        Store.Comment answer = backend.store.comments.get(backend.store.comments.size() - 1);
        // The answer's parent is the tapped reply, and it is addressed to that reply's author,
        // user 1.
        assertEquals("8011", answer.parent);
        assertEquals("1", answer.to);
    }

    @Test
    public void aMissingArticleIsNotShared() {
        // Article 999 is not in the store; articleData is still set by the refusal, which is what
        // the wait looks for.
        ArticleReadActivity a = Robolectric.buildActivity(ArticleReadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleReadActivity.class).putExtra("id", "999")).setup().get();
        Wait.until("the refusal", () -> a.articleData != null);
        a.shareImage.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertNull(shadowOf(a).getNextStartedActivity());
        // Sharing a missing article starts nothing and never creates the progress dialog.
        assertNull(a.progressDialog);
    }
}
