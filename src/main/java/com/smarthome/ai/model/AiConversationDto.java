package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

public class AiConversationDto {
    @SerializedName("conversation_id")
    public String conversation_id;
    @SerializedName("created_at")
    public long created_at;
    @SerializedName("last_active_at")
    public long last_active_at;
    @SerializedName("summary")
    public String summary;

    public AiConversation toDomain() {
        String str = this.summary;
        // A missing summary becomes "" so the domain object never holds null there; status is
        // always ACTIVE because this DTO has no status field.
        if (str == null) {
            str = "";
        }
        return new AiConversation(this.conversation_id, str, this.created_at, this.last_active_at, AiConversationStatus.ACTIVE);
    }
}
