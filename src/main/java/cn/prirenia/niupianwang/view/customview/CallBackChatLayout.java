/*
 * A chat layout that overrides sending so each send result is also reported to an outside
 * SendCallBack. The message goes through the base class's chat manager. On success the listener
 * receives the sent message, and the list scrolls to the end on the UI thread. On error the
 * listener receives the message's extra as a string. Both branches call sendCallBack directly, so
 * setSendCallBack must run before any message is sent.
 */
package cn.prirenia.niupianwang.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;

public class CallBackChatLayout extends ChatLayout {

    public CallBackChatLayout(Context context) {
        super(context);
    }

    public CallBackChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CallBackChatLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SendCallBack sendCallBack;

    public SendCallBack getSendCallBack() {
        return sendCallBack;
    }

    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    public interface SendCallBack {

        /**
         * Receives the same MessageInfo that was passed to sendMessage, before the list is
         * scrolled.
         */
        void onMessageSent(MessageInfo messageInfo);
        void onSendError(String error);

    }

    @Override
    public void sendMessage(MessageInfo message, boolean retry) {
        getChatManager().sendMessage(message, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Runs on whatever thread the chat manager calls back on; only the scroll is
                // posted to the UI thread.
                sendCallBack.onMessageSent(message);
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scrollToEnd();
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String desc) {
                // Reports the message's extra text, not the module, errCode or desc supplied to
                // onError.
                sendCallBack.onSendError(message.getExtra().toString());

            }
        });
    }
}
