/*
 * Pairs an integer data type with its content, which is carried as a string, as decoded by Gson.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceData {
    /**
     * 数据类型
     */
    @SerializedName("data_type")
    public int data_type;

    /**
     * 数据内容
     */
    @SerializedName("data_value")
    public String data_value;
}
