package com.smarthome.ai.storage;

import java.util.List;

/**
 * Queries and deletes are scoped by user uuid and region code, the same pair AiChatLocalCache uses
 * to key a cached conversation set.
 */
public interface AiConversationDao {
    List<AiConversationEntity> queryByUserAndRegion(long userUuid, String region);

    AiConversationEntity queryById(String id);

    void upsert(AiConversationEntity entity);

    void upsertAll(List<AiConversationEntity> entities);

    void deleteById(String id);

    void clearByUserAndRegion(long userUuid, String region);

    /**
     * Drop local conversations for (userUuid, region) whose ids are NOT in the given keep-list.
     */
    void deleteOthersUnderUserRegion(long userUuid, String region, List<String> keepIds);
}
