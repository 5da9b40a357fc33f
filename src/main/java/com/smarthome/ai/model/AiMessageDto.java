package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

public class AiMessageDto {
    @SerializedName("app_error_code")
    public String app_error_code;
    @SerializedName("completed_at")
    public Long completed_at;
    @SerializedName("content")
    public String content;
    @SerializedName("conversation_id")
    public String conversation_id;
    @SerializedName("created_at")
    public long created_at;
    @SerializedName("failed_at")
    public Long failed_at;
    @SerializedName("message_id")
    public String message_id;
    @SerializedName("role")
    public int role;
    @SerializedName("status")
    public int status;

    public AiMessage toDomain() {
        String str = this.content;
        if (str == null) {
            str = "";
        }
        // message_id fills both id and localId, and requestId stays null. Role and status codes go
        // through fromRaw, so unknown codes become USER and COMPLETED, and null content becomes
        // "".
        return new AiMessage(this.message_id, this.message_id, (String) null, this.conversation_id, AiMessageRole.fromRaw(this.role), AiMessageStatus.fromRaw(this.status), str, this.created_at, this.completed_at, this.failed_at, this.app_error_code);
    }
}
