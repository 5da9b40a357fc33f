/*
 * Reports the progress of one OTA job and answers status questions about it. Each status check
 * compares jobStatus with one STATUS constant. isDownloading tests latestStage, and
 * getDownloadProgress combines the two stage fields into a single int that falls back to 0.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class GetOTAUpdateProgressResult {
    /**
     * OTA 任务的可能状态。
     */
    public static final int STATUS_QUEUED = 0;
    public static final int STATUS_IN_PROGRESS = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_REJECTED = 4;

    /**
     * job 状态，枚举值，其值为整型，共包含以下几种类型：
     * 0：排队中
     * 1：执行中
     * 2：升级成功
     * 3：升级失败
     * 4：升级被设备端拒绝
     */
    @SerializedName("job_status")
    public int jobStatus;

    @SerializedName("job_id")
    public String jobId;


    /**
     * latest_stage 中表示 OTA 升级阶段：
     * 1：校验中
     * 2：下载中
     * 3：安装中
     * 4：重启中
     */
    public static final int STAGE_VERIFYING = 1;
    public static final int STAGE_DOWNLOADING = 2;
    public static final int STAGE_INSTALLING = 3;
    public static final int STAGE_REBOOTING = 4;

    /**
     * 1：校验中
     * 2：下载中
     */
    @SerializedName("latest_stage")
    public int latestStage;

    /**
     * 在 latest_stage 中值为 2 （下载中）时，该参数有值，表示当前下载进度。
     * latest_stage 值不为 2 时，该参数无值。
     */
    @SerializedName("latest_stage_progress")
    public Integer latestStageProgress;   // 下载中的进度

    /**
     * OTA 升级任务开始的时间。
     */
    @SerializedName("start_time")
    public long startTime;


    /**
     * jobStatus is a primitive int, so a missing key decodes to 0 and reads as queued.
     */
    public boolean isQueued() {
        return this.jobStatus == STATUS_QUEUED;
    }

    public boolean isInProgress() {
        return this.jobStatus == STATUS_IN_PROGRESS;
    }

    public boolean isSuccess() {
        return this.jobStatus == STATUS_SUCCESS;
    }

    public boolean isFailed() {
        return this.jobStatus == STATUS_FAILED;
    }

    public boolean isRejected() {
        return this.jobStatus == STATUS_REJECTED;
    }

    /**
     * Compares against OTAProgress.STAGE_DOWNLOADING, which has the same value, 2, as this class's
     * own STAGE_DOWNLOADING.
     */
    public boolean isDownloading() {
        return this.latestStage == GetOTANewestVersionDetailResult.OTAProgress.STAGE_DOWNLOADING;
    }

    /**
     * Returns latestStageProgress only when it is non-null and latestStage is 2. For example,
     * stage 2 with progress 40 gives 40, while stage 3 or a null progress gives 0.
     */
    public int getDownloadProgress() {
        return this.latestStageProgress != null && this.isDownloading() ? this.latestStageProgress : 0;
    }
}
