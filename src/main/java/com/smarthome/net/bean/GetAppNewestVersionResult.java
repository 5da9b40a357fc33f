/*
 * Describes the newest app release: its version string, description, whether upgrading is forced
 * and the package download address. toString lists all four.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class GetAppNewestVersionResult {
    /**
     * 最新版本号
     */
    @SerializedName("version")
    public String version;

    @SerializedName("description")
    public String description;

    /**
     * Defaults to false when the key is absent from the JSON.
     */
    @SerializedName("force_upgrade")
    public boolean force_upgrade;

    /**
     * 安装包下载地址
     */
    @SerializedName("download_url")
    public String download_url;

    @Override
    public String toString() {
        return "GetAppNewestVersionResult{" +
                "version='" + version + '\'' +
                ", description='" + description + '\'' +
                ", force_upgrade=" + force_upgrade +
                ", download_url='" + download_url + '\'' +
                '}';
    }
}
