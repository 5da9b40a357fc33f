/*
 * Retrofit calls for account and app-level features: notifications, push endpoints, login and
 * logout, verification codes, profile and avatar, account deletion, and app version checks and
 * downloads. The paths split across two URL trees. The welvetra/cloud/recall tree serves
 * notifications, the push alias, the avatar and the download URL, and the elvovio/cloud/sleepal
 * tree serves the rest. Login and getVerifyCode take no user id, and the version check and
 * download URL pass it as a query value. Each method returns an RxJava Observable that sends when
 * subscribed.
 */
package com.smarthome.net.api;

import com.smarthome.net.bean.GetAppNewestVersionResult;
import com.smarthome.net.bean.LoginResult;
import com.smarthome.net.bean.PushEndpointInfo;
import com.smarthome.net.bean.UserInfo;
import com.welvetra.recall.android.net.base.BaseResponse;
import com.welvetra.recall.android.net.base.BaseResponseInfo;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserNetApi {

    /**
     * The only v2 path here, and the unread count comes back as an Integer.
     */
    @GET("/welvetra/cloud/recall/user/api/v2/users/{user_uuid}/notifications/unread/amount")
    Observable<BaseResponse<Integer>> getUnreadMsgNum(
            @Path("user_uuid") long userUuid
    );

    /**
     * Which notifications to mark as read is carried in the JSON body, not the path.
     */
    @Headers("Content-Type:application/json")
    @POST("/welvetra/cloud/recall/user/api/v1/users/{user_uuid}/notifications/read")
    Observable<BaseResponse<Boolean>> readMessage(
            @Path("user_uuid") long userUuid,
            @Body RequestBody requestBody
    );

    /**
     * Mirrors readMessage: the same JSON body style on the hidden path, returning a Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("/welvetra/cloud/recall/user/api/v1/users/{user_uuid}/notifications/hidden")
    Observable<BaseResponse<Boolean>> hideMessage(
            @Path("user_uuid") long userUuid,
            @Body RequestBody requestBody
    );

    /**
     * Marked deprecated. It removes the push alias on the recall tree, whereas the push-endpoint
     * calls below manage registrations on the sleepal tree.
     */
    @Deprecated
    @DELETE("/welvetra/cloud/recall/user/api/v1/users/{user_uuid}/push-alias")
    Observable<BaseResponse<Boolean>> deleteAlias(@Path("user_uuid") long userUuid);

    /**
     * The registration id in the path picks the endpoint to update, and the new values go in the
     * JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/push-endpoints/{registration_id}")
    Observable<BaseResponse<Boolean>> updatePushEndpoint(@Path("user_uuid") long userUuid,
                                                         @Path("registration_id") String registrationId,
                                                         @Body RequestBody requestBody);

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/push-endpoints/{registration_id}")
    Observable<BaseResponse<PushEndpointInfo>> getPushEndpoint(@Path("user_uuid") long userUuid,
                                                                     @Path("registration_id") String registrationId);

    /**
     * Unbinds one registration id, while bindPushEndpoint below creates one from a body alone.
     */
    @DELETE("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/push-endpoints/{registration_id}")
    Observable<BaseResponse<Boolean>> unbindPushEndpoint(@Path("user_uuid") long userUuid,
                                                                    @Path("registration_id") String registrationId);

    /**
     * The response data is typed as Object, so callers get no typed result from binding.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/push-endpoints")
    Observable<BaseResponse<Object>> bindPushEndpoint(@Path("user_uuid") long userUuid,
                                                                      @Body RequestBody requestBody);

    /**
     * Besides getVerifyCode, the only call with no user id in the path or query; everything it
     * sends is in the JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/user/login")
    Observable<BaseResponse<LoginResult>> login(@Body RequestBody requestBody);

    /**
     * Sends the app instance id as a header, which Retrofit omits when it is null, along with a
     * JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/logout")
    Observable<BaseResponse<Boolean>> logout(@Path("user_uuid") long userUuid,
                                             @Header("Xscs-App-Instance-Id") String appInstanceId,
                                             @Body RequestBody requestBody);

    @DELETE("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}")
    Observable<BaseResponse<Boolean>> deleteAccount(@Path("user_uuid") long userUuid);

    /**
     * A POST whose only input is the email query value, with no body. The reply is a
     * BaseResponseInfo rather than a BaseResponse.
     */
    @POST("/elvovio/cloud/sleepal/api/v1/send-verify-code")
    Observable<BaseResponseInfo> getVerifyCode(@Query("email") String email);

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/profile")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Path("user_uuid") long userUuid);

    /**
     * GET and POST share the profile path. The POST writes the fields carried in the body and
     * returns only a Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/profile")
    Observable<BaseResponse<Boolean>> setProfile(@Path("user_uuid") long userUuid,
                                                 @Body RequestBody requestBody);

    /**
     * A multipart upload: the caller builds the avatar part with its own name and media type, and
     * the reply wraps a String.
     */
    @Multipart
    @POST("/welvetra/cloud/recall/user/api/v1/users/{user_uuid}/avatar")
    Observable<BaseResponse<String>> setAvatar(@Path("user_uuid") long userUuid,
                                               @Part MultipartBody.Part avatar);

    /**
     * Here the user uuid is a query value, not a path segment, and force is sent as true or false.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/app/versions/latest")
    Observable<BaseResponse<GetAppNewestVersionResult>> getAppNewestVersion(@Query("user_uuid") long userUuid,
                                                                            @Query("force") boolean force);

    /**
     * The ignored version goes in the query string, and a JSON body is sent as well.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/ignored-versions")
    Observable<BaseResponse<Boolean>> ignoreAppVersion(@Path("user_uuid") long userUuid,
                                                       @Query("version") String version,
                                                       @Body RequestBody requestBody);

    /**
     * The version is the path segment; platform, a long, and object_name, a String, go in the
     * query string alongside the user uuid.
     */
    @GET("/welvetra/cloud/recall/user/api/v1/app-version/{version}/download-url")
    Observable<BaseResponse<String>> getDownloadUrl(@Path("version") String version,
                                                    @Query("user_uuid") long userUuid,
                                                    @Query("platform") long platform,
                                                    @Query("object_name") String objectName);

}
