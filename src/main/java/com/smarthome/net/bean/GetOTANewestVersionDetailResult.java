/*
 * Combines the device's current firmware version, details of the latest firmware and an
 * in-progress flag. The nested OTAProgress holds the state of a running update job. Its status and
 * stage constants have the same values as those in GetOTAUpdateProgressResult, whose isDownloading
 * compares against OTAProgress.STAGE_DOWNLOADING.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class GetOTANewestVersionDetailResult {
    /**
     * Metadata for the latest firmware. size and releaseTime decode to 0 when their keys are
     * missing.
     */
    public static class LatestFirmwareInfo {
        /**
         * 固件签名
         */
        @SerializedName("signature")
        public String signature;

        /**
         * 固件版本号
         */
        @SerializedName("version")
        public String version;

        /**
         * 固件文件大小
         */
        @SerializedName("size")
        public long size;

        /**
         * 固件发布说明
         */
        @SerializedName("release_note")
        public String releaseNote;

        /**
         * 固件发布时间
         */
        @SerializedName("release_time")
        public long releaseTime;
    }

    /**
     * 当前固件版本
     */
    @SerializedName("current_version")
    public String currentVersion;

    @SerializedName("latest_firmware_info")
    public LatestFirmwareInfo latestFirmwareInfo;

    /**
     * true表示正在升级
     */
    @SerializedName("in_progress")
    public boolean inProgress;

    public static class OTAProgress {
        /**
         * OTA 任务的可能状态
         */
        public static final int STATUS_QUEUED = 0;
        public static final int STATUS_IN_PROGRESS = 1;
        public static final int STATUS_SUCCESS = 2;
        public static final int STATUS_FAILED = 3;
        public static final int STATUS_REJECTED = 4;

        @SerializedName("job_id")
        public String jobId;

        /**
         *  latest_stage 中表示 OTA 升级阶段
         */
        public static final int STAGE_VERIFYING = 1;  // 校验中
        /**
         * Stages run from 1 to 4, so a latestStage of null or 0 matches none of these constants.
         */
        public static final int STAGE_DOWNLOADING = 2; //下载中
        public static final int STAGE_INSTALLING = 3; // 安装中
        public static final int STAGE_REBOOTING = 4;   // 重启中

        /**
         * These fields use boxed types so that a missing key stays null. Callers can then tell an
         * absent start time, stage, progress or status apart from zero.
         */
        @SerializedName("start_time")
        public Long startTime;

        @SerializedName("latest_stage")
        public Integer latestStage;

        @SerializedName("latest_stage_progress")
        public Integer latestStageProgress;

        @SerializedName("job_status")
        public Integer jobStatus;
    }

    @SerializedName("progress")
    public OTAProgress progress;
}
