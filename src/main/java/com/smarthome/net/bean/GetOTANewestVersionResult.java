/*
 * Pairs the device's current firmware version with the latest version to upgrade to, both decoded
 * by Gson as strings.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class GetOTANewestVersionResult {
    /**
     * 设备当前版本
     */
    @SerializedName("current_version")
    public String current_version;

    /**
     * 需要升级的最新版本
     */
    @SerializedName("latest_version")
    public String latest_version;
}
