/*
 * Common reply envelope with a single payload object of type T. Gson fills data and the inherited
 * status fields, and toString prints data first.
 */
package com.smarthome.net.base;

public class BaseResponse<T> extends BaseResponseInfo {
    public T data;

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
