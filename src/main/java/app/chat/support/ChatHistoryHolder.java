package app.chat.support;

import android.view.View;

import com.smarthome.R;
import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.ui.AiChatHistoryActivity;

import adapters.DialogCloseClickListener;
import app.history.ChatHistoryHost;
import app.ui.ConfirmDialog;

/** Binds the chat history activity to a ChatHistoryHost. */
public final class ChatHistoryHolder implements ChatHistoryHost {
    /**
     * Holds the history activity it was created with.
     */
    public final AiChatHistoryActivity activity;

    public ChatHistoryHolder(final AiChatHistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks before deleting the conversation of the row; ChatClickListener kind 0 deletes it on the
     * server and in the local cache. A position outside the list is ignored.
     */
    @Override
    public final void onDeleteClick(final View view, final int position) {
        if (position < 0 || position >= activity.adapter.conversations.size()) {
            return;
        }
        final AiConversation conversation = activity.adapter.conversations.get(position);
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle(R.string.ai_history_delete_confirm);
        dialog.setNegativeButtonOnClickListener(new DialogCloseClickListener(dialog, 4));
        dialog.setPositiveButtonOnClickListener(new ChatClickListener(activity, dialog, conversation, 0));
        dialog.show();
    }
}
