package androidx.camera.core.impl.utils.futures;

import android.content.Context;

import ai.chat.ChatRepository;

import app.callback3.ServerRegion;

import com.smarthome.ai.storage.AiChatLocalCache;

import java.util.concurrent.Callable;

/**
 * Lambda-replacement for reads of the AI chat's cached conversations of one user and region.
 * Kind 2 reads them for the history screen (owner is its Context), kind 3 for the chat
 * repository when the server list could not be fetched.
 */
public final class f_2 implements Callable {
    public final Object owner;
    public final long userId;
    public final ServerRegion region;
    public final int kind;

    public f_2(Object owner, long userId, ServerRegion region, int kind) {
        this.owner = owner;
        this.userId = userId;
        this.region = region;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 2:
                return AiChatLocalCache.getInstance((Context) owner).cachedConversations(userId, region);
            case 3:
                return ((ChatRepository) owner).cache.cachedConversations(userId, region);
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
