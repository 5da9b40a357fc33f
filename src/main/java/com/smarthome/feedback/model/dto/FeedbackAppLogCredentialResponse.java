/*
 * Gson-mapped reply to an app log credential request, giving a log id, an upload URL and an expiry
 * value.
 */
package com.smarthome.feedback.model.dto;

import com.google.gson.annotations.SerializedName;

public class FeedbackAppLogCredentialResponse {

    @SerializedName("app_log_id")
    public String appLogId;

    @SerializedName("upload_url")
    public String uploadUrl;

    @SerializedName("expires_at")
    public long expiresAt;
}
