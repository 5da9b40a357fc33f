package com.smarthome.ai.model;

public class AiMessage {
    public String appErrorCode;
    /**
     * completedAt and failedAt are boxed, so null means unset. createdAt is primitive and defaults
     * to 0.
     */
    public Long completedAt;
    public String content;
    public String conversationId;
    public long createdAt;
    public Long failedAt;
    public String id;
    public String localId;
    public String requestId;
    public AiMessageRole role;
    public AiMessageStatus status;

    public AiMessage() {
    }

    public AiMessage(String id, String localId, String requestId, String conversationId, AiMessageRole role, AiMessageStatus status, String content, long createdAt, Long completedAt, Long failedAt, String appErrorCode) {
        this.id = id;
        this.localId = localId;
        this.requestId = requestId;
        this.conversationId = conversationId;
        this.role = role;
        this.status = status;
        this.content = content;
        this.createdAt = createdAt;
        this.completedAt = completedAt;
        this.failedAt = failedAt;
        this.appErrorCode = appErrorCode;
    }
}
