/*
 * Drives the message centre under Robolectric, from the conversation list to chat, notification
 * and comment screens. It seeds the IM conversation cache and the backend store, opens
 * MyMessageActivity, and follows its entries. After each click that launches a screen, started
 * pops the next intent the shown activity launched and checks its target class. next also opens
 * that screen through the Screens rule, so each launching click is followed by exactly one such
 * call. Each test logs in through BackendRule first, because the screens load the logged-in user's
 * counts and lists from the store.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.prirenia.niupianwang.BackendRule;
import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Screens;
import cn.prirenia.niupianwang.Wait;

import backend.Store;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J32: the message centre, the notifications and the comments and replies received. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @Rule
    public BackendRule backend = new BackendRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Pops the next intent the activity started, so a second call after one click finds nothing;
     * fails unless it targets the given class.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the launched screen through the Screens rule with the very intent that launched it.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        return screens.open(type, started(from, type));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsNotificationsAndCommentsReceived() throws Exception {
        backend.logIn("13800000001");
        // an earlier chat with 李摄影, as the IM keeps it
        MessageInfo said = new MessageInfo();
        said.setExtra("明天见");
        // Times are in seconds, so the older chats below sit 60 or 61 seconds before this one.
        said.setMsgTime(System.currentTimeMillis() / 1000);
        ConversationManagerKit.getInstance().obtain("3", "李摄影").getMessages().add(said);
        // and thirty-two older chats, whose last messages came at two moments in turn
        for (int i = 0; i < 32; i++) {
            MessageInfo old = new MessageInfo();
            old.setExtra("好的");
            // i % 2 alternates 60 and 61, giving sixteen chats on each of two equal timestamps, so
            // the sort meets ties; all are older than the chat with id 3.
            old.setMsgTime(said.getMsgTime() - 60 - i % 2);
            ConversationManagerKit.getInstance().obtain("90" + i, "用户" + i).getMessages().add(old);
        }

        MyMessageActivity m = screens.open(MyMessageActivity.class, new Intent());
        // Waiting on the comments badge reaching 2 lets loading finish before the notifications
        // badge, 1, is read.
        Wait.until("the unread counts", () -> "2".equals(m.redViewNumComment.getText().toString()));
        assertEquals("1", m.redViewNum.getText().toString());
        assertFalse("the chats sorted, the loading closes", m.progressDialog.isShowing());
        // The row is found by title, since the sort of 33 chats decides where the chat with id 3
        // lands.
        int chat = 0;
        while (!"李摄影".equals(m.conversations.get(chat).getTitle())) chat++;
        assertEquals("明天见", text(Wait.row(m.recyclerMessage, chat), R.id.tv_conten_tongzhi));
        Wait.click(Wait.row(m.recyclerMessage, chat));
        // The chat screen receives a ChatInfo carrying the conversation id that was given to
        // obtain.
        assertEquals("3", ((ChatInfo) started(m, ChatActivity.class).getSerializableExtra("chatinfo")).getId());

        // a notice confirmed and scrolled past keeps its look, and lends it to no other
        for (int i = 0; i < 19; i++) backend.store.notice("1", "通知" + i, "内容" + i);
        Wait.click(m.consTongzhi);
        NotificationActivity n = next(m, NotificationActivity.class);
        // The 19 added plus the one seeded make 20, enough that the list must recycle rows while
        // scrolling.
        Wait.until("the notifications", () -> n.notifications.size() == 20);
        RecyclerView list = n.findViewById(R.id.recycler_);
        // Confirms only the notice at position 0.
        Wait.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_confirm));
        // Forty steps of 100 px down, then forty back up, checking every visible row each time; a
        // recycled row that kept position 0's confirmed label, or position 0 losing it on return,
        // fails.
        for (int step = -40; step < 40; step++) {
            list.scrollBy(0, step < 0 ? 100 : -100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View shown = list.getChildAt(i);
                assertEquals(list.getChildAdapterPosition(shown) == 0 ? "已同意" : "同意", text(shown, R.id.btn_confirm));
            }
        }
        // The seeded notice sits last, at position 19, after the 19 added ones.
        assertEquals("欢迎使用，完善资料可获得更多曝光", text(Wait.row(list, 19), R.id.tv_content));

        Wait.click(m.consComment);
        CommentAndReplyActivity c = next(m, CommentAndReplyActivity.class);
        // Row 1 holds the comment answered here; the reply's parent, 8001, shows its store id.
        Wait.until("the comments received", () -> c.commentList.size() == 2);
        View first = Wait.row(c.recyclerComment, 1);
        assertEquals("画面很棒！", text(first, R.id.tv_content));
        // Reply opens the input; sending stores a new comment, hides the input again and leaves
        // the received comment marked read.
        Wait.click(first.findViewById(R.id.tv_reply));
        c.etComment.setText("谢谢支持");
        Wait.click(c.btnSend);
        Wait.until("the reply sent", () -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply is the last comment appended to the store.
        Store.Comment reply = backend.store.comments.get(backend.store.comments.size() - 1);
        assertEquals("谢谢支持", reply.content);
        assertEquals("8001", reply.parent);
        assertEquals(View.GONE, c.relaComment.getVisibility());
        assertTrue(backend.store.comments.get(0).read);

        // On a comment about a video, the product area opens that video by id and finishes the
        // comment screen, which is why a fresh one is opened below.
        Wait.click(Wait.row(c.recyclerComment, 1).findViewById(R.id.ll_product));
        assertEquals("101", started(c, VideoPlayActivity.class).getStringExtra("id"));
        assertTrue(c.isFinishing());

        // the comment received on an article opens the article
        Wait.click(m.consComment);
        CommentAndReplyActivity again = next(m, CommentAndReplyActivity.class);
        Wait.until("the comments received", () -> again.commentList.size() == 2);
        // Row 0 is a comment on an article, so the same tap opens the article reader instead.
        Wait.click(Wait.row(again.recyclerComment, 0).findViewById(R.id.ll_product));
        assertEquals("201", started(again, ArticleReadActivity.class).getStringExtra("id"));
    }

    @Test
    public void noNotificationsShowTheEmptyStateAndAnEmptyReplyIsRefused() throws Exception {
        // This user has no notifications and a single received comment.
        backend.logIn("13800000003");
        NotificationActivity n = Robolectric.setupActivity(NotificationActivity.class);
        View empty = n.findViewById(R.id.rela_load_error);
        Wait.until("the empty state", () -> empty.getVisibility() == View.VISIBLE);

        CommentAndReplyActivity c = Robolectric.setupActivity(CommentAndReplyActivity.class);
        Wait.until("the comments received", () -> c.commentList.size() == 1);
        // Sending with the input empty is refused by a toast, and the store's comment count is
        // unchanged.
        Wait.click(Wait.row(c.recyclerComment, 0).findViewById(R.id.tv_reply));
        int comments = backend.store.comments.size();
        Wait.click(c.btnSend);
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(comments, backend.store.comments.size());
    }
}
