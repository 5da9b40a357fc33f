/*
 * Holds the status fields shared by the reply envelopes and lets them pass between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the four fields in
 * the same fixed order. CREATOR rebuilds instances through that constructor.
 */
package com.smarthome.net.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResponseInfo implements Parcelable {
    /**
     * 返回码
     */
    @SerializedName("result_code")
    public String result_code;

    /**
     * 对于错误码的补充说明。
     */
    @SerializedName("message")
    public String message;

    /**
     * 请求id
     */
    @SerializedName("request_id")
    public String request_id;
    /**
     * 服务端当前时间
     */
    @SerializedName("server_time")
    public long server_time;

    /**
     * Gives an empty instance with null strings and server_time 0. Declaring the Parcel
     * constructor removes Java's implicit one, so this one is needed for no-argument construction.
     */
    public BaseResponseInfo() {
    }

    @Override
    public String toString() {
        return "BaseResponseInfo{" +
                "result_code='" + result_code + '\'' +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", server_time=" + server_time +
                '}';
    }

    /**
     * Reads in exactly the order writeToParcel writes, three strings and then the long. Reordering
     * either side would shift every value into the wrong field.
     */
    public BaseResponseInfo(Parcel in) {
        result_code = in.readString();
        message = in.readString();
        request_id = in.readString();
        server_time = in.readLong();
    }

    public static final Creator<BaseResponseInfo> CREATOR = new Creator<BaseResponseInfo>() {
        @Override
        public BaseResponseInfo createFromParcel(Parcel in) {
            return new BaseResponseInfo(in);
        }

        @Override
        public BaseResponseInfo[] newArray(int size) {
            return new BaseResponseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result_code);
        dest.writeString(message);
        dest.writeString(request_id);
        dest.writeLong(server_time);
    }
}
