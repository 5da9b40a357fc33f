/*
 * Status fields shared by the response envelopes; Gson fills them through their SerializedName
 * keys, and they can travel in a Parcel.
 */
package com.welvetra.recall.android.net.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseResponseInfo implements Parcelable {
    @SerializedName("result_code")
    public String result_code;
    @SerializedName("message")
    public String message;
    @SerializedName("request_id")
    public String request_id;
    @SerializedName("server_time")
    public long server_time;

    /**
     * Rebuilds only this base class, so an object read back through this CREATOR is a plain
     * BaseResponseInfo.
     */
    public static final Parcelable.Creator<BaseResponseInfo> CREATOR = new Parcelable.Creator<BaseResponseInfo>() {
        @Override
        public BaseResponseInfo createFromParcel(Parcel source) {
            return new BaseResponseInfo(source);
        }

        @Override
        public BaseResponseInfo[] newArray(int size) {
            return new BaseResponseInfo[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: result_code, message, request_id,
     * server_time. The Parcel holds no names, so reordering either side shifts every later field.
     */
    public BaseResponseInfo(Parcel in) {
        this.result_code = in.readString();
        this.message = in.readString();
        this.request_id = in.readString();
        this.server_time = in.readLong();
    }

    /**
     * Used by Gson and by subclasses; it leaves the strings null and server_time at 0.
     */
    public BaseResponseInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.result_code);
        dest.writeString(this.message);
        dest.writeString(this.request_id);
        dest.writeLong(this.server_time);
    }
}
