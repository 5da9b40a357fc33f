package com.smarthome.ai.model;

public class AiConversation {
    public AiConversationStatus status;
    public String summary;
    public long createdAt;
    public String id;
    public long lastActiveAt;

    public AiConversation() {
    }

    public AiConversation(String id, String summary, long createdAt, long lastActiveAt, AiConversationStatus status) {
        this.id = id;
        this.summary = summary;
        this.createdAt = createdAt;
        this.lastActiveAt = lastActiveAt;
        this.status = status;
    }
}
