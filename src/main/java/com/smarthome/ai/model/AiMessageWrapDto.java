/*
 * Gson wrapper around a single message object under the "message" key.
 */
package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

public class AiMessageWrapDto {
    @SerializedName("message")
    public AiMessageDto message;
}
