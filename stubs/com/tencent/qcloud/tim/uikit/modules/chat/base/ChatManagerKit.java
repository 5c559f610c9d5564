// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served; the UI kit over the Tencent IM SDK,
// whose service cannot run in Robolectric): a plain stand-in that lets the app's code run.
// It sends a chat's messages into the kept conversation with the other user, as the logged-in user.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatManagerKit {
    private final Runnable onChange;
    private ChatInfo chatInfo;

    /** onChange runs after each message sent. */
    public ChatManagerKit(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** The messages of the current chat, oldest first. */
    public List<MessageInfo> getMessages() {
        return chatInfo == null ? new ArrayList<MessageInfo>()
                : ConversationManagerKit.getInstance().obtain(chatInfo.getId(), chatInfo.getChatName()).getMessages();
    }

    /**
     * The message is added to the local conversation and the callback answers at once, while the
     * kit sends it to the IM service and answers when that is done.
     */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        String self = TIMManager.getInstance().getLoginUser();
        if (self == null || chatInfo == null) {
            callBack.onError("ChatManagerKit", -1, self == null ? "not logged in" : "no chat");
            return;
        }
        message.setFromUser(self);
        message.setMsgTime(System.currentTimeMillis() / 1000);
        List<MessageInfo> messages = getMessages();
        if (!messages.contains(message)) messages.add(message);
        onChange.run();
        callBack.onSuccess(message);
    }
}
