/*
 * Gson request body that reports the outcome of an app log upload: status 1 for success or 2 for
 * failure, plus a reason.
 */
package com.smarthome.feedback.model.dto;

import com.google.gson.annotations.SerializedName;

public class FeedbackAppLogPatchRequest {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;

    @SerializedName("status")
    public int status;

    @SerializedName("failure_reason")
    public String failureReason;

    public static FeedbackAppLogPatchRequest success() {
        FeedbackAppLogPatchRequest request = new FeedbackAppLogPatchRequest();
        request.status = STATUS_SUCCESS;
        request.failureReason = "";
        return request;
    }

    public static FeedbackAppLogPatchRequest failed(String failureReason) {
        FeedbackAppLogPatchRequest request = new FeedbackAppLogPatchRequest();
        request.status = STATUS_FAILED;
        // A null reason becomes an empty string, so both factories always set failure_reason to a
        // non-null value, and it is empty on success.
        request.failureReason = failureReason == null ? "" : failureReason;
        return request;
    }
}
