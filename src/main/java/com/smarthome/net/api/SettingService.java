/*
 * Retrofit calls for writing a device's settings and reading its privacy mode. The two calls
 * return different wrapper classes. setDevice uses the fully qualified
 * com.smarthome.net.base.BaseResponse, while getPrivacyMode uses the imported welvetra
 * BaseResponse, so callers must read each result through its own type.
 */
package com.smarthome.net.api;

import com.smarthome.net.bean.GetPrivacyModeResult;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SettingService {
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/settings")
    Observable<com.smarthome.net.base.BaseResponse<Boolean>> setDevice(@Path("user_uuid") long userUuid,
                                                @Path("device_uuid") String deviceUuid,
                                                @Body RequestBody requestBody);

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/privacy-mode")
    Observable<BaseResponse<GetPrivacyModeResult>> getPrivacyMode(@Path("user_uuid") long userUuid,
                                                                   @Path("device_uuid") String deviceUuid);
}
