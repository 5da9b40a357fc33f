/*
 * Gson request body for creating feedback: source report and device UUIDs, issue type codes, free
 * text, contact, image object keys and a flag that authorizes device logs.
 */
package com.smarthome.feedback.model.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackCreateRequest {

    @SerializedName("source_report_uuid")
    public String sourceReportUuid;

    @SerializedName("device_uuid")
    public String deviceUuid;

    @SerializedName("issue_type_codes")
    public List<Integer> issueTypeCodes;

    @SerializedName("content")
    public String content;

    @SerializedName("contact")
    public String contact;

    @SerializedName("image_object_keys")
    public List<String> imageObjectKeys;

    @SerializedName("authorize_device_log")
    public boolean authorizeDeviceLog;
}
