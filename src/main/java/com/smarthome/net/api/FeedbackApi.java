/*
 * Retrofit endpoints for submitting user feedback and for getting credentials to attach images and
 * app logs to it. All are JSON POSTs under one user path, and each returns an RxJava Observable of
 * the welvetra BaseResponse wrapper rather than the com.smarthome.net.base one that other services
 * here use. The two app-log calls name a feedback by feedback_id, and the status update also names
 * an app_log_id, so a caller must already hold those ids. Nothing is sent until the returned
 * Observable is subscribed.
 */
package com.smarthome.net.api;

import com.smarthome.feedback.model.dto.FeedbackAppLogCredentialResponse;
import com.smarthome.feedback.model.dto.FeedbackCreateResponse;
import com.smarthome.feedback.model.dto.FeedbackImageCredentialResponse;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FeedbackApi {

    /**
     * Each method here fixes Content-Type to JSON, and Retrofit applies that header to the
     * RequestBody in place of the media type the body was built with. The app instance id travels
     * as a header, which Retrofit drops entirely when appInstanceId is null.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/feedbacks")
    Observable<BaseResponse<FeedbackCreateResponse>> createFeedback(@Path("user_uuid") long userUuid,
                                                                    @Header("Xscs-App-Instance-Id") String appInstanceId,
                                                                    @Body RequestBody body);

    /**
     * Unlike createFeedback, this call sends no app instance header and no feedback id, so image
     * credentials are requested per user only.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/feedbacks/images/upload-credentials")
    Observable<BaseResponse<FeedbackImageCredentialResponse>> getImageUploadCredentials(@Path("user_uuid") long userUuid,
                                                                                        @Body RequestBody body);

    /**
     * Takes the feedback id in the path together with the app instance header, and returns a
     * credential payload for the log upload.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/feedbacks/{feedback_id}/app-logs")
    Observable<BaseResponse<FeedbackAppLogCredentialResponse>> getAppLogCredential(@Path("user_uuid") long userUuid,
                                                                                   @Path("feedback_id") String feedbackId,
                                                                                   @Header("Xscs-App-Instance-Id") String appInstanceId,
                                                                                   @Body RequestBody body);

    /**
     * Returns only a Boolean inside the wrapper; the new status itself is whatever the JSON body
     * carries.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/feedbacks/{feedback_id}/app-logs/{app_log_id}")
    Observable<BaseResponse<Boolean>> updateAppLogStatus(@Path("user_uuid") long userUuid,
                                                         @Path("feedback_id") String feedbackId,
                                                         @Path("app_log_id") String appLogId,
                                                         @Body RequestBody body);
}
