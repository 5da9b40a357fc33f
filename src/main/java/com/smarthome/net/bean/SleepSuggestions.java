/*
 * Lists integer suggestion codes and anomaly indicator codes along with the user's age, as decoded
 * by Gson. Absent lists stay null.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SleepSuggestions {
    @SerializedName("suggestions")
    public List<Integer> suggestions;
    @SerializedName("anomaly_indicators")
    public List<Integer> anomaly_indicators;
    @SerializedName("user_age")
    public int user_age;
}
