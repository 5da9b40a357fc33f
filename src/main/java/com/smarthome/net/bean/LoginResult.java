/*
 * Holds the two token strings returned on login, along with nested types for the identity token's
 * claims and the user profile. IdToken and User are not fields of LoginResult, so Gson leaves them
 * unfilled when it decodes a login reply. They have to be decoded separately from their own JSON.
 */
package com.smarthome.net.bean;

import com.google.gson.annotations.SerializedName;

public class LoginResult {
    @SerializedName("id_token")
    public String id_token;
    @SerializedName("access_token")
    public String access_token;

    /**
     * Issuer, subject and user profile claims, each mapped by its JSON key.
     */
    public static class IdToken {
        @SerializedName("iss")
        public String iss;
        @SerializedName("sub")
        public String sub;
        @SerializedName("user")
        public User user;
    }

    /**
     * uuid and create_time are primitive longs, so they decode to 0 when their keys are absent.
     */
    public static class User {
        /**
         * 手机号
         */
        @SerializedName("mobile")
        public String mobile;
        /**
         * 用户名
         */
        @SerializedName("nickname")
        public String nickname;
        /**
         * 头像地址
         */
        @SerializedName("avatar")
        public String avatar;
        /**
         * 用户id
         */
        @SerializedName("uuid")
        public long uuid;
        /**
         * 国家码
         */
        @SerializedName("country_code")
        public String country_code;
        /**
         * 创建时间
         */
        @SerializedName("create_time")
        public long create_time;

        /**
         * Lists every profile field, including mobile and create_time.
         */
        @Override
        public String toString() {
            return "User{" +
                    "mobile='" + mobile + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", uuid=" + uuid +
                    ", country_code='" + country_code + '\'' +
                    ", create_time=" + create_time +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "id_token='" + id_token + '\'' +
                ", access_token='" + access_token + '\'' +
                '}';
    }
}
