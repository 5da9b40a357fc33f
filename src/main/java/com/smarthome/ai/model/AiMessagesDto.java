/*
 * Gson model of a page of messages for one conversation, with cursor data in Paging.
 */
package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AiMessagesDto {
    @SerializedName("conversation_id")
    public String conversation_id;
    @SerializedName("messages")
    public List<AiMessageDto> messages;
    @SerializedName("paging")
    public Paging paging;

    /**
     * Cursors are kept as strings. has_more_before is false when the key is absent, since Gson
     * leaves primitive fields at their default.
     */
    public static class Paging {
        @SerializedName("after_cursor")
        public String after_cursor;
        @SerializedName("before_cursor")
        public String before_cursor;
        @SerializedName("has_more_before")
        public boolean has_more_before;
    }
}
