/*
 * Reports the state of the scenario switch task named by taskId, with its creation time and an
 * integer status that is meant to match one of three constants.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class SwitchScenarioResultResponse {
    /**
     * 1 = 处理中
     * 2 = 已完成
     * 3 = 失败
     */
    public static final int STATUS_PROCESSING = 1;
    public static final int STATUS_COMPLETED = 2;
    /**
     * A missing status key decodes to 0, which matches none of these constants.
     */
    public static final int STATUS_FAILED = 3;

    /**
     * 创建时间
     */
    @SerializedName("create_time")
    public long createTime;

    /**
     * 任务状态
     */
    @SerializedName("status")
    public int status;

    /**
     * 任务ID
     */
    @SerializedName("task_id")
    public String taskId;
}
