/*
 * Gson wrapper for the conversations array; the list is null when the key is absent.
 */
package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AiConversationListDto {
    @SerializedName("conversations")
    public List<AiConversationDto> conversations;
}
