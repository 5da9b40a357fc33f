package com.smarthome.ai.storage;

import android.content.Context;
import android.text.TextUtils;

import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.model.AiConversationStatus;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageRole;
import com.smarthome.ai.model.AiMessageStatus;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ServerRegion;

/**
 * Local cache for AI chat conversations and messages. Provides domain-model I/O over the
 * Room-backed [AiChatDatabase].
 *
 * <p>Thread-safe singleton. All write methods silently swallow storage errors — the cache is
 * best-effort. Read methods return empty lists on error.
 */
public class AiChatLocalCache {
    private static final String TAG = "AiChatLocalCache";
    private static volatile AiChatLocalCache sInstance;

    private final AiChatDatabase mDb;

    private AiChatLocalCache(Context ctx) {
        mDb = AiChatDatabase.getInstance(ctx);
    }

    public static AiChatLocalCache getInstance(Context ctx) {
        if (sInstance == null) {
            synchronized (AiChatLocalCache.class) {
                if (sInstance == null) {
                    // Only the first caller's context is used; its application context fixes the
                    // database for the process, and contexts passed later are ignored.
                    sInstance = new AiChatLocalCache(ctx.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    // ── Conversations ──────────────────────────────────────────────────────────────────────

    /** Cached conversations for (userUuid, region). Empty on error. */
    public List<AiConversation> cachedConversations(long userUuid, ServerRegion region) {
        List<AiConversation> out = new ArrayList<>();
        // A null region returns the empty list at once, since rows are keyed by its region code.
        if (region == null) return out;
        try {
            for (AiConversationEntity e : mDb.conversationDao()
                    .queryByUserAndRegion(userUuid, region.getServerRegionCode())) {
                out.add(toDomain(e));
            }
        } catch (Throwable ignored) {
        }
        return out;
    }

    /**
     * Replace the cached active-conversation set for `(userUuid, region)` with the given
     * `remote` list: conversations on remote are upserted, all others for that user and
     * region are removed.
     */
    public void replaceActiveConversations(
            long userUuid, ServerRegion region, List<AiConversation> remote) {
        if (region == null) return;
        try {
            String r = region.getServerRegionCode();
            // A null remote list throws here and is swallowed, which leaves the cache unchanged.
            List<AiConversationEntity> entities = new ArrayList<>(remote.size());
            List<String> remoteIds = new ArrayList<>(remote.size());
            for (AiConversation c : remote) {
                entities.add(toEntity(c, userUuid, r));
                remoteIds.add(c.id);
            }
            // Upserting before pruning means kept rows already exist when the delete runs. For
            // example, with cached {a, c} and remote {a, b}, a is rewritten, b is inserted and c
            // is deleted.
            mDb.conversationDao().upsertAll(entities);
            // An empty remote list clears every conversation for the user and region, instead of
            // calling deleteOthersUnderUserRegion with an empty keep-list.
            if (remoteIds.isEmpty()) {
                mDb.conversationDao().clearByUserAndRegion(userUuid, r);
            } else {
                mDb.conversationDao().deleteOthersUnderUserRegion(userUuid, r, remoteIds);
            }
        } catch (Throwable ignored) {
        }
    }

    /** Drop all conversations + their messages belonging to (userUuid, region). */
    public void clearUserCache(long userUuid, ServerRegion region) {
        if (region == null) return;
        try {
            // Conversations are read first because their ids are needed to find their messages.
            // Clearing conversations first would lose those ids.
            for (AiConversationEntity c : mDb.conversationDao()
                    .queryByUserAndRegion(userUuid, region.getServerRegionCode())) {
                mDb.messageDao().deleteByConversation(c.conversation_id);
            }
            mDb.conversationDao().clearByUserAndRegion(userUuid, region.getServerRegionCode());
        } catch (Throwable ignored) {
        }
    }

    public void deleteConversation(String id) {
        if (TextUtils.isEmpty(id)) return;
        try {
            // Both deletes share one try, so if the conversation delete throws, the message delete
            // is skipped.
            mDb.conversationDao().deleteById(id);
            mDb.messageDao().deleteByConversation(id);
        } catch (Throwable ignored) {
        }
    }

    // ── Messages ───────────────────────────────────────────────────────────────────────────

    /** Cached messages for one conversation. Empty on error. */
    public List<AiMessage> cachedMessages(String conversationId) {
        List<AiMessage> out = new ArrayList<>();
        // A null or empty id returns an empty list without touching the database.
        if (TextUtils.isEmpty(conversationId)) return out;
        try {
            for (AiMessageEntity e : mDb.messageDao().queryByConversation(conversationId)) {
                out.add(toDomain(e));
            }
        } catch (Throwable ignored) {
        }
        return out;
    }

    /** Write-through for a single message. */
    public void upsertMessage(AiMessage m) {
        if (m == null) return;
        try {
            mDb.messageDao().upsert(toEntity(m));
        } catch (Throwable ignored) {
        }
    }

    /** Bulk write-through. */
    public void upsertMessages(List<AiMessage> ms) {
        // Null and empty lists return before any DAO call. A null element makes toEntity throw,
        // which abandons the whole batch.
        if (ms == null || ms.isEmpty()) return;
        try {
            List<AiMessageEntity> rows = new ArrayList<>(ms.size());
            for (AiMessage m : ms) rows.add(toEntity(m));
            mDb.messageDao().upsertAll(rows);
        } catch (Throwable ignored) {
        }
    }

    // ── Domain ↔ Entity mapping ────────────────────────────────────────────────────────────

    private static AiConversation toDomain(AiConversationEntity e) {
        return new AiConversation(
                e.conversation_id,
                e.summary == null ? "" : e.summary,
                e.created_at,
                e.last_active_at,
                AiConversationStatus.fromRaw(e.status));
    }

    private static AiConversationEntity toEntity(AiConversation c, long userUuid, String region) {
        AiConversationEntity e = new AiConversationEntity();
        // Nulls become empty strings, and a null status becomes ACTIVE, because every conversation
        // column is NOT NULL.
        e.conversation_id = c.id == null ? "" : c.id;
        e.user_uuid = userUuid;
        e.region = region == null ? "" : region;
        e.summary = c.summary != null ? c.summary : "";
        e.created_at = c.createdAt;
        e.last_active_at = c.lastActiveAt;
        e.status = (c.status == null ? AiConversationStatus.ACTIVE : c.status).raw;
        return e;
    }

    private static AiMessage toDomain(AiMessageEntity e) {
        // A row without a server id gets its local id back as id, reversing toEntity. For example,
        // id "L1" with localId "L1" is stored with message_id null and read back with id "L1".
        return new AiMessage(
                TextUtils.isEmpty(e.message_id) ? e.local_id : e.message_id,
                e.local_id,
                e.request_id,
                e.conversation_id,
                AiMessageRole.fromRaw(e.role),
                AiMessageStatus.fromRaw(e.status),
                e.content == null ? "" : e.content,
                e.created_at,
                e.completed_at,
                e.failed_at,
                e.app_error_code);
    }

    private static AiMessageEntity toEntity(AiMessage m) {
        AiMessageEntity e = new AiMessageEntity();
        e.local_id = m.localId == null ? "" : m.localId;
        // When the id is empty or just the local id, store null so the unique
        // message_id index only holds real message ids.
        if (!TextUtils.isEmpty(m.id) && !m.id.equals(m.localId)) {
            e.message_id = m.id;
        } else {
            e.message_id = null;
        }
        e.request_id = m.requestId;
        e.conversation_id = m.conversationId;
        // A missing role defaults to USER, a missing status to COMPLETED, and null content to an
        // empty string, matching the NOT NULL columns.
        e.role = (m.role == null ? AiMessageRole.USER : m.role).raw;
        e.status = (m.status == null ? AiMessageStatus.COMPLETED : m.status).raw;
        e.content = m.content != null ? m.content : "";
        e.created_at = m.createdAt;
        e.completed_at = m.completedAt;
        e.failed_at = m.failedAt;
        e.app_error_code = m.appErrorCode;
        return e;
    }
}
