/*
 * Retrofit calls behind sleep reports: suggestions, report lists and metrics, awakening reasons,
 * breathing posture advice, sleep emotions and scenario switching. Two styles coexist. Most
 * methods return an RxJava Observable that sends on subscription. The report, metrics and
 * awakening-reason methods return a Retrofit Call, which the caller must execute or enqueue and
 * which runs only once unless cloned. The two report queries are marked ProtobufResponse and typed
 * as the generated Reports message instead of a BaseResponse wrapper.
 */
package com.smarthome.net.api;

import com.smarthome.net.bean.AwakeningReasonResponse;
import com.smarthome.net.bean.BreathingPostureAdvice;
import com.smarthome.net.bean.SleepSuggestions;
import com.smarthome.net.bean.SwitchScenarioResponse;
import com.smarthome.net.bean.SwitchScenarioResultResponse;
import com.smarthome.net.mix.ProtobufResponse;
import com.welvetra.recall.android.net.base.BaseResponse;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SleepService {

    /**
     * Suggestions are addressed by user, device and report uuid together.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/reports/{report_uuid}/suggestions")
    Observable<BaseResponse<SleepSuggestions>> getSleepSuggestions(@Path("user_uuid") long userUuid,
                                                                    @Path("device_uuid") String deviceUuid,
                                                                    @Path("report_uuid") String reportUuid);

    /**
     * start and end are passed through unchanged as query values, so the caller must supply them
     * in whatever unit the server expects. device_type goes out as an integer.
     */
    @ProtobufResponse
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/reports")
    Call<ReportOuterClass.Reports> getSleepReport(@Path("user_uuid") long userUuid,
                                 @Path("device_uuid") String deviceUuid,
                                 @Query("device_type") int deviceType,
                                 @Query("start") long startTimestamp,
                                 @Query("end") long endTimestamp);

    /**
     * The same query as getSleepReport plus a metrics string, returning the same Reports type; a
     * null metrics leaves that parameter out.
     */
    @ProtobufResponse
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/report-metrics")
    Call<ReportOuterClass.Reports> getSleepReportMetrics(@Path("user_uuid") long userUuid,
                                        @Path("device_uuid") String deviceUuid,
                                        @Query("device_type") int deviceType,
                                        @Query("start") long startTimestamp,
                                        @Query("end") long endTimestamp,
                                        @Query("metrics") String metrics);

    /**
     * Awakening reasons are keyed by report uuid under the user, with no device segment, and the
     * write returns only a Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/reports/{report_uuid}/awakening-reasons")
    Call<BaseResponse<Boolean>> updateAwakeningReasons(@Path("user_uuid") long userUuid,
                                                       @Path("report_uuid") String reportUuid,
                                                       @Body RequestBody requestBody);

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/reports/{report_uuid}/awakening-reasons")
    Call<BaseResponse<AwakeningReasonResponse>> getAwakeningReasons(@Path("user_uuid") long userUuid,
                                                                     @Path("report_uuid") String reportUuid);

    /**
     * All report ids travel in the single report_uuids query string, so a caller with several ids
     * must join them itself. The result maps a String key to each BreathingPostureAdvice.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/reports/breathing-posture-advice")
    Observable<BaseResponse<Map<String, BreathingPostureAdvice>>> getBreathingPostureAdvice(@Path("user_uuid") long userUuid,
                                                                                            @Query("report_uuids") String reportUuids);

    /**
     * Posts the emotion as a JSON body against the user alone, with no device or report in the
     * path.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/sleep-emotions")
    Observable<BaseResponse<Boolean>> setSleepEmotion(@Path("user_uuid") long userUuid, @Body RequestBody requestBody);

    /**
     * Asks the server to switch the scenario of one report and returns a SwitchScenarioResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/reports/{report_uuid}/switch-scenario")
    Observable<BaseResponse<SwitchScenarioResponse>> switchScenario(@Path("user_uuid") long userUuid,
                                                                     @Path("device_uuid") String deviceUuid,
                                                                     @Path("report_uuid") String reportUuid,
                                                                     @Body RequestBody requestBody);

    /**
     * Reads the result of a report task by task_id, an id separate from the report uuid that
     * switchScenario takes.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/devices/{device_uuid}/report-tasks/{task_id}")
    Observable<BaseResponse<SwitchScenarioResultResponse>> getSwitchScenarioResult(@Path("user_uuid") long userUuid,
                                                                                    @Path("device_uuid") String deviceUuid,
                                                                                    @Path("task_id") String taskId);
}
