/*
 * Reports whether privacy mode is enabled, together with a long time value, both decoded by Gson.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class GetPrivacyModeResult {
    @SerializedName("description")
    public long update_time;

    /**
     * 隐私模式是否开启
     */
    @SerializedName("enabled")
    public boolean enabled;
}
