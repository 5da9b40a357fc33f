/*
 * Response envelope carrying a single payload of type T under the JSON key data, next to the
 * status fields inherited from BaseResponseInfo.
 */
package com.welvetra.recall.android.net.base;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> extends BaseResponseInfo {
    @SerializedName("data")
    public T data;

    @Override
    public String toString() {
        return "BaseResponse{data=" + this.data + ", result_code='" + this.result_code + '\'' + ", message='" + this.message + '\'' + ", request_id='" + this.request_id + '\'' + ", server_time=" + this.server_time + '}';
    }
}
