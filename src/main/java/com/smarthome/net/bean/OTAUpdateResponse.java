/*
 * Returns the job ID of a started firmware upgrade, decoded by Gson.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class OTAUpdateResponse {
    /**
     * 升级任务的 ID
     */
    @SerializedName("job_id")
    public String job_id;
}
