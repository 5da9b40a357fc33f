/*
 * Registration response data, filled by Gson from the JSON keys named in the annotations.
 */
package com.smarthome.appinstance;

import com.google.gson.annotations.SerializedName;

/**
 * /app-instances 接口响应 data 部分
 */
public class AppInstanceDto {
    @SerializedName("app_instance_id")
    public String app_instance_id;

    @SerializedName("issued_at")
    public long issued_at;
}
