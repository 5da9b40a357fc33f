/*
 * Retrofit calls for deleting a user's data, checking whether a data export is allowed and
 * submitting an export task. Each returns an RxJava Observable of the welvetra BaseResponse.
 */
package com.smarthome.net.api;

import com.smarthome.net.bean.DataExportEligibility;
import com.smarthome.net.bean.DataExportTask;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserDataManageNetApi {

    /**
     * data_type is an int query value that selects what is deleted, and the reply is only a
     * Boolean.
     */
    @DELETE("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/all-data")
    Observable<BaseResponse<Boolean>> deleteData(@Path("user_uuid") long userUuid,
                                                 @Query("data_type") int dataType);

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/data-export-tasks/eligibility")
    Observable<BaseResponse<DataExportEligibility>> getDataExportEligibility(@Path("user_uuid") long userUuid);

    /**
     * A POST with no body, so the user uuid in the path is the whole request.
     */
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/data-export-tasks")
    Observable<BaseResponse<DataExportTask>> submitDataExportTask(@Path("user_uuid") long userUuid);

}
