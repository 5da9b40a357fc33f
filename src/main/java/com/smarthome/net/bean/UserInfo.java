package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Birthday comes as text and as birthday_ts, and nothing here keeps them in step;
 * health_sync_enabled is boxed so an absent value stays null, unlike false.
 */
public class UserInfo {
    /**
     * Gender enumeration：
     * 0 = Not set - User has not specified their gender
     * 1 = Male - User has specified their gender as male
     * 2 = Female - User has specified their gender as female
     * 3 = Other - User has specified their gender as other/non-binary
     */
    public static final int GENDER_UNSPECIFIED = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_OTHER = 3;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("birthday_ts")
    public long birthday_ts;

    @SerializedName("gender")
    public int gender;

    //健康数据是否同步
    @SerializedName("health_sync_enabled")
    public Boolean health_sync_enabled;

}
