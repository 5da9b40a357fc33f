/*
 * Handles both outcomes of the conversation-list fetch started in loadConversations. Type 0 writes
 * a fetched list to the cache for the captured user and region. Any other type receives the fetch
 * error, loads the cached conversations on the io scheduler and emits them through
 * RealtimeEventConsumer type 1.
 */
package ai.chat;

import app.callback3.ServerRegion;
import app.rx.ErrorConsumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public final class ConversationListConsumer implements Consumer {
    public final int type;
    public final ChatRepository repository;
    public final long userId;
    public final ServerRegion region;

    public ConversationListConsumer(ChatRepository chatRepository, long userId, ServerRegion serverRegion, int type) {
        this.type = type;
        this.repository = chatRepository;
        this.userId = userId;
        this.region = serverRegion;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int type = this.type;
        ChatRepository chatRepository = this.repository;
        long userId = this.userId;
        switch (type) {
            case 0:
                // This runs inside doOnNext on the io thread, so the cache write finishes before
                // the list reaches the main thread.
                chatRepository.cache.replaceActiveConversations(userId, this.region, (List) obj);
                return;
            default:
                // The error itself is never examined, so every kind of failure takes the cached
                // path.
                Throwable error = (Throwable) obj;
                // On a network failure fall back to the locally cached conversations
                Single.fromCallable(new androidx.camera.core.impl.utils.futures.f_2(chatRepository, userId, this.region, 3))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RealtimeEventConsumer(chatRepository, 1), new ErrorConsumer(10));
                return;
        }
    }
}
