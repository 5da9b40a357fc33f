/*
 * Writes one message into the local cache when run, so callers can schedule the write with
 * Completable.fromAction on the io scheduler. Every branch of the type switch performs the same
 * upsert, so the type passed in does not change the effect.
 */
package ai.chat;

import com.smarthome.ai.model.AiMessage;

import io.reactivex.rxjava3.functions.Action;

public final class UpsertMessageAction implements Action {
    public final int type;
    public final ChatRepository repository;
    /**
     * The callers shown pass a fresh copy made with copyMessage rather than the instance placed in
     * the message list.
     */
    public final AiMessage message;

    public UpsertMessageAction(ChatRepository chatRepository, AiMessage aiMessage, int type) {
        this.type = type;
        this.repository = chatRepository;
        this.message = aiMessage;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.type) {
            case 0:
                this.repository.cache.upsertMessage(this.message);
                return;
            case 1:
                this.repository.cache.upsertMessage(this.message);
                return;
            case 2:
                this.repository.cache.upsertMessage(this.message);
                return;
            case 3:
                this.repository.cache.upsertMessage(this.message);
                return;
            default:
                this.repository.cache.upsertMessage(this.message);
                return;
        }
    }
}
