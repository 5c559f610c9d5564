// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served; the UI kit over the Tencent IM SDK,
// whose service cannot run in Robolectric): a plain stand-in that lets the app's code run.
// The chat view: the chat's messages above, a text box and a send button below. Sending puts the
// message into the kept conversation with the other user (see ChatManagerKit).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChatLayout extends LinearLayout {
    private final ScrollView scroll;
    private final LinearLayout list;
    private final EditText input;
    private final ChatManagerKit chatManager = new ChatManagerKit(new Runnable() {
        @Override
        public void run() {
            showMessages();
        }
    });

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(VERTICAL);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(context);
        input = new EditText(context);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) return;
                input.setText("");
                MessageInfo message = new MessageInfo();
                message.setExtra(text);
                sendMessage(message, false);
            }
        });
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        chatManager.setChatInfo(chatInfo);
        showMessages();
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    /**
     * The message is only added to the kept conversation, while the kit sends it through the IM
     * service.
     */
    public void sendMessage(MessageInfo message, boolean retry) {
        chatManager.sendMessage(message, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    public void scrollToEnd() {
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(FOCUS_DOWN);
            }
        });
    }

    /**
     * The whole list is rebuilt as plain text lines, with none of the bubbles, avatars or times of
     * the kit's message list.
     */
    private void showMessages() {
        list.removeAllViews();
        Object nick = TIMFriendshipManager.getInstance().getSelfProfile(TIMFriendshipManager.TAG_NICK);
        for (MessageInfo message : chatManager.getMessages()) {
            TextView text = new TextView(getContext());
            text.setText((nick != null ? nick : message.getFromUser()) + ": " + message.getExtra());
            list.addView(text);
        }
    }
}
