/*
 * Gson-mapped fields describing a media item for playback: ids, a play_auth string, an Address,
 * duration, dimensions and sizes, media type, cover and image URLs, and shoot time. It holds data
 * only, and primitive fields read 0 when the JSON lacks them.
 */
package com.welvetra.recall.android.net.bean;

import com.google.gson.annotations.SerializedName;
import com.welvetra.recall.android.net.bean.base.Address;

public class ChildPlayCredentialResponse {
    @SerializedName("media_uuid")
    public long media_uuid;
    @SerializedName("play_auth")
    public String play_auth;
    @SerializedName("address")
    public Address address;
    @SerializedName("media_duration")
    public int media_duration;
    @SerializedName("cover_size")
    public int cover_size;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("size")
    public int size;
    @SerializedName("media_id")
    public String media_id;
    @SerializedName("media_type")
    public int media_type;
    @SerializedName("cover_url")
    public String cover_url;
    @SerializedName("image_url")
    public String image_url;
    @SerializedName("shoot_time")
    public long shoot_time;
}
