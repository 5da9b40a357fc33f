/*
 * Gson model of an app instance: its app_instance_id and issued_at value.
 */
package com.smarthome.ai.model;

import com.google.gson.annotations.SerializedName;

public class AiAppInstanceDto {
    @SerializedName("app_instance_id")
    public String app_instance_id;
    @SerializedName("issued_at")
    public long issued_at;
}
