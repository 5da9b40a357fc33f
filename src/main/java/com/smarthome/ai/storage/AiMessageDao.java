/*
 * Declares the message store's operations: writing one or many messages, reading by conversation
 * or identifier, and deleting by conversation or everything.
 */
package com.smarthome.ai.storage;

import java.util.List;

public interface AiMessageDao {

    void upsert(AiMessageEntity message);

    void upsertAll(List<AiMessageEntity> messages);

    List<AiMessageEntity> queryByConversation(String conversationId);

    AiMessageEntity queryByLocalId(String localId);

    AiMessageEntity queryByMessageId(String messageId);

    void deleteByConversation(String conversationId);

    void clearAll();
}
