// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served; the UI kit over the Tencent IM SDK,
// whose service cannot run in Robolectric): a plain stand-in that lets the app's code run.
// Whom a chat is with; handed to the chat screen in an intent.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversationType;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private TIMConversationType type;
    private String id;
    private String chatName;

    public void setType(TIMConversationType type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
