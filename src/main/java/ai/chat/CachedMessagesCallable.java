/*
 * Reads the locally cached messages of one conversation when called, so that selectConversation
 * can run the cache lookup through Single.fromCallable on the io scheduler.
 */
package ai.chat;

import com.smarthome.ai.model.AiConversation;

import java.util.concurrent.Callable;

public final class CachedMessagesCallable implements Callable {
    public final ChatRepository repository;
    public final AiConversation conversation;

    public CachedMessagesCallable(ChatRepository chatRepository, AiConversation aiConversation) {
        this.repository = chatRepository;
        this.conversation = aiConversation;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ChatRepository chatRepository = this.repository;
        // The lookup goes through the repository's cache field and uses the id of the conversation
        // captured at construction.
        return chatRepository.cache.cachedMessages(this.conversation.id);
    }
}
