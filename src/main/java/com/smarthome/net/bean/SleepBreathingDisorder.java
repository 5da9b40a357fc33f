/*
 * Carries an integer breathing_disturbances value plus the integers soff and son for the one
 * report named by report_uuid.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class SleepBreathingDisorder {
    @SerializedName("breathing_disturbances")
    public int breathing_disturbances;
    @SerializedName("soff")
    public int soff;
    @SerializedName("son")
    public int son;
    @SerializedName("report_uuid")
    public String report_uuid;
}
