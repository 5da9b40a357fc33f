/*
 * Retrofit endpoint for registration: a JSON POST with the user id in the path and no body,
 * answered with a BaseResponse wrapping AppInstanceDto.
 */
package com.smarthome.appinstance;

import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AppInstanceService {

    @Headers({"Content-Type:application/json"})
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/app-instances")
    Observable<BaseResponse<AppInstanceDto>> registerAppInstance(@Path("user_uuid") long userUuid);
}
