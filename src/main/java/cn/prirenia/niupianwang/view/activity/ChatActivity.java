/*
 * Opens a chat with the ChatInfo passed as a Serializable extra, shows its name as the title and
 * hands it to a CallBackChatLayout. The activity registers itself as that layout's send callback,
 * so each successful send posts RefreshConversationListEvent over EventBus and each failure shows
 * a toast.
 */
package cn.prirenia.niupianwang.view.activity;

import android.widget.TextView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.RefreshConversationListEvent;
import cn.prirenia.niupianwang.view.customview.CallBackChatLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import app.common.AppUtils;

import org.greenrobot.eventbus.EventBus;

/***
 * 聊天页面: the one-to-one chat given by the "chatinfo" extra. Each message sent tells the message
 * centre to reload its conversation list.
 */
public class ChatActivity extends BaseActivity implements CallBackChatLayout.SendCallBack {

    public CallBackChatLayout chatLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initView() {
        // The caller must pass chatinfo, because the title line uses it directly.
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatinfo");
        ((TextView) findViewById(R.id.tv_title)).setText(chatInfo.getChatName());
        chatLayout = findViewById(R.id.chat_layout);
        chatLayout.setSendCallBack(this);
        chatLayout.setChatInfo(chatInfo);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageSent(MessageInfo messageInfo) {
        EventBus.getDefault().post(new RefreshConversationListEvent());
    }

    @Override
    public void onSendError(String s) {
        // The error text from the layout is not shown; every failure gets the same toast.
        AppUtils.showShortToast(this, "发送失败");
    }
}
