/*
 * Gson model of a delete reply: the conversation_id and whether it was deleted.
 */
package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

public class AiConversationDeleteDto {
    @SerializedName("conversation_id")
    public String conversation_id;
    @SerializedName("deleted")
    public boolean deleted;
}
