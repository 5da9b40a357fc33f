/*
 * Describes a push registration as decoded by Gson from snake_case keys: registration and client
 * ids, integer status, app version, language and whether report pushes are enabled.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class PushEndpointInfo {

    @SerializedName("registration_id")
    public String registration_id;

    @SerializedName("status")
    public int status;

    @SerializedName("app_version")
    public String app_version;

    @SerializedName("client_id")
    public String client_id;

    @SerializedName("language")
    public String language;

    @SerializedName("report_push_enabled")
    public boolean report_push_enabled;
}
