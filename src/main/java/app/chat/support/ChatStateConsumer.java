package app.chat.support;

import android.view.View;

import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.ui.AiChatActivity;
import com.smarthome.membership.MembershipActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Receives the chat streams on the main thread: kind 0 the message list, kinds 1 and 2 the
 * loading flag and the socket state (both only change whether sending is possible), kind 3 the
 * membership signal, which opens the membership screen.
 */
public final class ChatStateConsumer implements Consumer {
    public final AiChatActivity activity;
    public final int kind;

    public ChatStateConsumer(AiChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        AiChatActivity activity = this.activity;
        switch (kind) {
            case 0: {
                List<AiMessage> list = (List<AiMessage>) value;
                activity.messageAdapter.messages.clear();
                activity.messageAdapter.messages.addAll(list);
                activity.messageAdapter.notifyDataSetChanged();
                if (!list.isEmpty()) {
                    activity.messageList.scrollToPosition(list.size() - 1);
                }
                return;
            }
            case 1:
            case 2:
                activity.updateSendButton();
                return;
            default:
                MembershipActivity.start(activity);
                return;
        }
    }
}
