/*
 * Request body that sends only a timezone string, which Gson writes under the key "timezone".
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class BindRequest {
    @SerializedName("timezone")
    public String timezone;
}
