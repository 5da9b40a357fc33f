/*
 * Describes one device bound to the account as decoded by Gson: an integer type plus model, id,
 * serial, uuid and timezone strings, each null when its key is absent.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class BoundDevice {
    /**
     * 设备类型
     */
    @SerializedName("type")
    public int type;

    @SerializedName("model")
    public String model;

    /**
     * 设备id
     */
    @SerializedName("device_id")
    public String device_id;

    @SerializedName("sn")
    public String sn;

    @SerializedName("device_uuid")
    public String device_uuid;

    /**
     * Device timezone
     */
    @SerializedName("timezone")
    public String timezone;
}
