/*
 * Common reply envelope whose payload is a list. Gson fills the inherited status fields and the
 * data list, and toString prints the list before them.
 */
package com.smarthome.net.base;

import java.util.ArrayList;

public class BaseArrayResponse<T> extends BaseResponseInfo {
    public ArrayList<T> data;

    @Override
    public String toString() {
        return "BaseResponse{" +
                "data=" + data +
                ", result_code='" + result_code + '\'' +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", server_time=" + server_time +
                '}';
    }
}
