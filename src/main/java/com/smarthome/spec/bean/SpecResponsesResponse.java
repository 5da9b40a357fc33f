/*
 * One queried RPC message, with its msg_id, a process_status code and the decoded payload.
 */
package com.smarthome.spec.bean;

import com.google.gson.annotations.SerializedName;

public class SpecResponsesResponse {
    @SerializedName("msg_id")
    public long msg_id;
    @SerializedName("process_status")
    public int process_status;
    @SerializedName("payload")
    public SpecPayload payload;
}
