/*
 * States whether a data export may be requested, when submission is allowed and what the latest
 * export task is, as decoded by Gson.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class DataExportEligibility {

    @SerializedName("eligible")
    public boolean eligible;

    @SerializedName("can_submit_time")
    public long can_submit_time;

    @SerializedName("latest_task")
    public DataExportTask latest_task;

    /**
     * Because the field is transient, Gson neither reads nor writes it, and it stays 0 unless code
     * sets it.
     */
    public transient long serverTimeOffset;

    @Override
    public String toString() {
        return "DataExportEligibility{" +
                "eligible=" + eligible +
                ", can_submit_time=" + can_submit_time +
                ", latest_task=" + latest_task +
                '}';
    }
}
