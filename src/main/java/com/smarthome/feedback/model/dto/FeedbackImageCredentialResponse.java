/*
 * Gson-mapped reply that lists one upload credential per image.
 */
package com.smarthome.feedback.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackImageCredentialResponse {

    @SerializedName("images")
    public List<Item> images;

    /**
     * Each entry pairs an object key with the URL that image is uploaded to and an expiry value.
     */
    public static class Item {
        @SerializedName("object_key")
        public String objectKey;

        @SerializedName("upload_url")
        public String uploadUrl;

        @SerializedName("expires_at")
        public long expiresAt;
    }
}
