// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served; the UI kit over the Tencent IM SDK,
// whose service cannot run in Robolectric): a plain stand-in that lets the app's code run.
// It keeps the conversations in which messages were sent, for as long as the process lives.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();
    private final List<ConversationInfo> conversations = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    /** Answers a ConversationProvider over the kept conversations that hold a message. */
    public void loadConversation(IUIKitCallBack callBack) {
        List<ConversationInfo> shown = new ArrayList<>();
        for (ConversationInfo info : conversations) {
            if (!info.getMessages().isEmpty()) shown.add(info);
        }
        callBack.onSuccess(new ConversationProvider(shown));
    }

    /**
     * The position is ignored and only the in-memory list changes; TUIKit's own method also
     * deletes the conversation through the IM SDK.
     */
    public void deleteConversation(int position, ConversationInfo info) {
        conversations.remove(info);
    }

    /** The conversation with the user id, made with the title when there is none yet. */
    public ConversationInfo obtain(String id, String title) {
        for (ConversationInfo info : conversations) {
            if (info.getId().equals(id)) return info;
        }
        ConversationInfo info = new ConversationInfo(id, title);
        conversations.add(info);
        return info;
    }
}
