/*
 * Response envelope whose payload is a list of T, carried next to the status fields from
 * BaseResponseInfo; toString prints all five fields.
 */
package com.welvetra.recall.android.net.base;

import java.util.ArrayList;

public class BaseArrayResponse<T> extends BaseResponseInfo {
    public ArrayList<T> data;

    @Override
    public String toString() {
        return "BaseResponse{data=" + this.data + ", result_code='" + this.result_code + '\'' + ", message='" + this.message + '\'' + ", request_id='" + this.request_id + '\'' + ", server_time=" + this.server_time + '}';
    }
}
