/*
 * Retrofit interface for exchanging RPC messages with one device of one user, where both calls
 * share the same path. sendRequest posts a JSON body and yields a Long in a BaseResponse, while
 * queryResponses reads back replies for given message ids. Both return RxJava Observables.
 */
package com.smarthome.spec.api;

import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.base.BaseResponse;
import com.smarthome.spec.bean.SpecResponsesResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SpecService {
    /**
     * The body is a prebuilt okhttp RequestBody, so callers serialize the request themselves; the
     * header only marks it as JSON.
     */
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/rpc-messages")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<Long>> sendRequest(@Path("user_uuid") long userUuid,
                                               @Path("device_uuid") String deviceUuid,
                                               @Body RequestBody body);

    /**
     * Message ids go in as one query string, and the reply wraps a list of SpecResponsesResponse
     * entries.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/rpc-messages")
    Observable<BaseArrayResponse<SpecResponsesResponse>> queryResponses(@Path("user_uuid") long userUuid,
                                                                        @Path("device_uuid") String deviceUuid,
                                                                        @Query("rpc_msg_ids") String rpcIds);
}
