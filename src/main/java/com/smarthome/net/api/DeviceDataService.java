/*
 * A Retrofit interface with one GET that fetches a device's sensor data for a user as a list
 * inside BaseArrayResponse. The result arrives through an RxJava Observable, which sends the
 * request only when subscribed.
 */
package com.smarthome.net.api;

import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.bean.DeviceData;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceDataService {
    /**
     * The data_type query value selects the kind of data returned, and Retrofit leaves the
     * parameter out when dataType is null.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/sensor-data")
    Observable<BaseArrayResponse<DeviceData>> queryData(@Path("user_uuid") long userUuid,
                                                        @Path("device_uuid") String deviceUuid,
                                                        @Query("data_type") String dataType);
}
