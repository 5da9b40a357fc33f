/*
 * Holds one conversation record as public fields, every string field starting as an empty string.
 */
package com.smarthome.ai.storage;

public class AiConversationEntity {
    public long user_uuid;

    public String conversation_id = "";
    public String region = "";
    public long created_at;
    public long last_active_at;
    public int status;
    public String summary = "";
}
