/*
 * Retrofit calls for listing, binding and unbinding a user's devices, each returning an RxJava
 * Observable. queryDevices yields a BaseArrayResponse of BoundDevice, while bind and unbind yield
 * only a Boolean inside BaseResponse. bindDevice is the only call on the v2 path and the only one
 * with a body.
 */
package com.smarthome.net.api;

import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.base.BaseResponse;
import com.smarthome.net.bean.BoundDevice;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ProvisionalService {

    /**
     * A DELETE with no body: the device to remove is named only by device_uuid in the path.
     */
    @Headers("Content-Type:application/json")
    @DELETE("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}")
    Observable<BaseResponse<Boolean>> unbindDevice(@Path("user_uuid") long userId,
                                                   @Path("device_uuid") String deviceUuid);

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices")
    Observable<BaseArrayResponse<BoundDevice>> queryDevices(@Path("user_uuid") long userId);

    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v2/users/{user_uuid}/devices/{device_uuid}")
    Observable<BaseResponse<Boolean>> bindDevice(@Path("user_uuid") long userId,
                                    @Path("device_uuid") String deviceUuid,
                                    @Body RequestBody requestBody);
}
