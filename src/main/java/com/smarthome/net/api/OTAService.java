/*
 * Retrofit firmware endpoints for one device of one user: starting an update, reading the latest
 * firmware in short or detailed form, polling update progress and checking for an update during
 * onboarding. Each call returns an RxJava Observable of com.smarthome.net.base.BaseResponse with
 * its own result type, and nothing is sent until that Observable is subscribed. Only update
 * carries a request body. The others are GETs whose inputs are path segments and query values.
 */
package com.smarthome.net.api;

import com.smarthome.net.base.BaseResponse;
import com.smarthome.net.bean.GetOTANewestVersionDetailResult;
import com.smarthome.net.bean.GetOTANewestVersionResult;
import com.smarthome.net.bean.GetOTAUpdateProgressResult;
import com.smarthome.net.bean.OTAUpdateResponse;
import com.smarthome.net.bean.OnboardingFirmwareUpdateCheckResult;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OTAService {

    /**
     * The JSON Content-Type header overrides the media type that requestBody was built with, and
     * the reply wraps an OTAUpdateResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/firmware/update")
    Observable<BaseResponse<OTAUpdateResponse>> update(@Path("user_uuid") long userUuid,
                                                       @Path("device_uuid") String deviceUuid,
                                                       @Body RequestBody requestBody);

    /**
     * The short and detailed latest-version reads are separate requests with separate result
     * types, so getting the details takes a second call to getOTANewestVersionDetail.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/firmware/latest")
    Observable<BaseResponse<GetOTANewestVersionResult>> getOTANewestVersion(@Path("user_uuid") long userUuid,
                                                                            @Path("device_uuid") String deviceUuid);

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/firmware/latest-details")
    Observable<BaseResponse<GetOTANewestVersionDetailResult>> getOTANewestVersionDetail(@Path("user_uuid") long userUuid,
                                                                                        @Path("device_uuid") String deviceUuid);

    /**
     * Progress is read per job: job_id goes in the query string, and Retrofit leaves that
     * parameter out when jobId is null.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/firmware/update-progress")
    Observable<BaseResponse<GetOTAUpdateProgressResult>> getUpdateProgress(@Path("user_uuid") long userUuid,
                                                                            @Path("device_uuid") String deviceUuid,
                                                                            @Query("job_id") String jobId);

    /**
     * The caller supplies the current firmware version as a query value instead of it being taken
     * from the path, so the check is based on what the caller passes.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/firmware/onboarding-update-check")
    Observable<BaseResponse<OnboardingFirmwareUpdateCheckResult>> checkOnboardingUpdate(@Path("user_uuid") long userUuid,
                                                                            @Path("device_uuid") String deviceUuid,
                                                                            @Query("current_firmware_version") String currentFirmwareVersion);
}
