/*
 * Returns the task ID of a scenario switch request, decoded by Gson.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class SwitchScenarioResponse {
    /**
     * 任务ID
     */
    @SerializedName("task_id")
    public String taskId;
}
