/*
 * Retrofit declarations for reading a user's membership and for redeeming a code. Each returns an
 * RxJava Observable of the wrapped server response.
 */
package com.smarthome.membership.net;

import com.smarthome.membership.model.MembershipInfoDto;
import com.smarthome.membership.model.MembershipRedeemResponse;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MembershipApi {
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/membership")
    Observable<BaseResponse<MembershipInfoDto>> getMembership(
            @Path("user_uuid") long userUuid
    );

    /**
     * The redeem body is a prebuilt JSON RequestBody, and the header sets its content type.
     */
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/membership/redeem")
    @Headers("Content-Type:application/json")
    Observable<BaseResponse<MembershipRedeemResponse>> redeem(
            @Path("user_uuid") long userUuid,
            @Body RequestBody body
    );
}
