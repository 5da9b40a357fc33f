/*
 * Holds the ticket string and expiry the server returns when a realtime connection ticket is
 * requested.
 */
package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

public class AiTicketDto {
    @SerializedName("ticket")
    public String ticket;

    @SerializedName("expires_at")
    public long expires_at;
}
