/*
 * Describes one data export task with its target email, integer status and submit time, as decoded
 * by Gson.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class DataExportTask {

    /**
     * Only the pending status code is named here. Any other status value passes through as a plain
     * integer.
     */
    public static final int STATUS_PENDING = 1;

    @SerializedName("uuid")
    public long uuid;

    @SerializedName("email")
    public String email;

    @SerializedName("status")
    public int status;

    @SerializedName("submit_time")
    public long submit_time;

    @Override
    public String toString() {
        return "DataExportTask{" +
                "uuid=" + uuid +
                ", email='" + email + '\'' +
                ", status=" + status +
                ", submit_time=" + submit_time +
                '}';
    }
}
