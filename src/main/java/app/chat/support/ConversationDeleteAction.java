/*
 * Rx Action that deletes one conversation by id from a local cache, with the cache picked by kind.
 * Kind 0 treats the target as an AiChatHistoryActivity and uses its AiChatLocalCache instance; any
 * other kind treats the target as a ChatRepository and uses its cache field. It runs on whatever
 * thread the caller subscribes on.
 */
package app.chat.support;

import com.smarthome.ai.storage.AiChatLocalCache;
import com.smarthome.ai.ui.AiChatHistoryActivity;

import ai.chat.ChatRepository;

import io.reactivex.rxjava3.functions.Action;

/** Deletes a conversation from the local cache of an activity or a repository. */
public final class ConversationDeleteAction implements Action {
    /**
     * A kind that does not match the target's type throws ClassCastException when run is called.
     */
    public final int kind;

    public final Object target;

    public final String conversationId;

    public ConversationDeleteAction(final Object target, final String conversationId, final int kind) {
        this.kind = kind;
        this.target = target;
        this.conversationId = conversationId;
    }

    @Override
    public final void run() {
        final String conversationId = this.conversationId;
        final Object target = this.target;

        switch (kind) {
            case 0:
                AiChatLocalCache.getInstance(((AiChatHistoryActivity) target)).deleteConversation(conversationId);
                break;
            default:
                ((ChatRepository) target).cache.deleteConversation(conversationId);
                break;
        }
    }
}
