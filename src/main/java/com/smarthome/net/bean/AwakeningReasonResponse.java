/*
 * Carries the awakening episodes for one report as Gson decodes them from snake_case keys. Each
 * episode has a time span, a list of integer reason codes and a flag for manual changes.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AwakeningReasonResponse {
    @SerializedName("report_uuid")
    public String reportUuid;

    @SerializedName("comment")
    public String comment;

    @SerializedName("awakening_episodes")
    public List<AwakeningEpisode> awakeningEpisodes;

    /**
     * One awakening span. Missing numeric keys decode to 0 and a missing manual_modified key
     * decodes to false.
     */
    public static class AwakeningEpisode {
        @SerializedName("episode_uuid")
        public long episodeUuid;

        @SerializedName("start_time")
        public long startTime;

        @SerializedName("end_time")
        public long endTime;

        @SerializedName("awakening_reasons")
        public List<Integer> awakeningReasons;

        @SerializedName("manual_modified")
        public boolean manualModified;
    }
}
