/*
 * Gson-mapped reply to feedback creation, holding the new feedback id.
 */
package com.smarthome.feedback.model.dto;

import com.google.gson.annotations.SerializedName;

public class FeedbackCreateResponse {

    @SerializedName("feedback_id")
    public String feedbackId;
}
