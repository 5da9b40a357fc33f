/*
 * Gson request body that asks for an app log upload credential; deviceBinding() builds one with
 * log_type set to LOG_TYPE_DEVICE_BINDING, which is 1.
 */
package com.smarthome.feedback.model.dto;

import com.google.gson.annotations.SerializedName;

public class FeedbackAppLogCredentialRequest {

    public static final int LOG_TYPE_DEVICE_BINDING = 1;

    @SerializedName("log_type")
    public int logType;

    public static FeedbackAppLogCredentialRequest deviceBinding() {
        FeedbackAppLogCredentialRequest request = new FeedbackAppLogCredentialRequest();
        request.logType = LOG_TYPE_DEVICE_BINDING;
        return request;
    }
}
