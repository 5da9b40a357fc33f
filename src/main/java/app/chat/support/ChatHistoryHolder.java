package app.chat.support;

import com.smarthome.ai.ui.AiChatHistoryActivity;

import app.history.ChatHistoryHost;

/** Binds the chat history activity to a ChatHistoryHost. */
public final class ChatHistoryHolder implements ChatHistoryHost {
    /**
     * Holds the history activity it was created with.
     */
    public final AiChatHistoryActivity activity;

    public ChatHistoryHolder(final AiChatHistoryActivity activity) {
        this.activity = activity;
    }
}
