/*
 * Checks that sending text from the chat screen appends it to the conversation that
 * ConversationManagerKit keeps for the peer and posts a RefreshConversationListEvent on the
 * default EventBus. The test instance is itself the subscriber, and it is registered only around
 * the send, so refreshes counts only events caused by that send.
 */
package cn.prirenia.niupianwang.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.Wait;
import cn.prirenia.niupianwang.resultdatamodel.RefreshConversationListEvent;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Incremented by onRefresh; the test expects exactly one event from a single send.
     */
    public int refreshes;

    @Subscribe
    public void onRefresh(RefreshConversationListEvent event) {
        refreshes++;
    }

    @Test
    public void aMessageSentReachesTheChatAndRefreshesTheMessageCentre() {
        // The login callbacks do nothing and its outcome is not asserted directly; the sender "4"
        // on the stored message shows the chat used this login.
        TUIKit.login("4", "sig", new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId("1");
        info.setChatName("张导演");
        // The chat screen reads its peer from the "chatinfo" extra, and the title is expected to
        // show that chat name.
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatinfo", info).putExtra("userid", "1")).setup().get();
        assertEquals("张导演", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        EventBus.getDefault().register(this);
        // The input bar is found by position as the chat layout's second child, holding the text
        // field first and the send button second.
        ViewGroup bar = (ViewGroup) a.chatLayout.getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("您好，想约拍摄");
        Wait.click(bar.getChildAt(1));
        EventBus.getDefault().unregister(this);

        // The conversation is looked up by the same peer id; the newest message, at the end of the
        // list, must carry the sent text and the logged-in sender.
        List<MessageInfo> messages = ConversationManagerKit.getInstance().obtain("1", "张导演").getMessages();
        assertEquals("您好，想约拍摄", messages.get(messages.size() - 1).getExtra());
        assertEquals("4", messages.get(messages.size() - 1).getFromUser());
        assertEquals(1, refreshes);
    }
}
