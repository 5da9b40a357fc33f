/*
 * Runs the three UserDataManageNetApi calls and turns each server reply into an ApiRequest
 * callback. Each public method builds the service through ServiceLocator and reads the uid from
 * AmbientPrefsHolder.ambientPrefs at the moment it is called. It then subscribes on a scheduler
 * over AppExecutors.executor and delivers results on the Android main thread to a matching pair of
 * static handlers. A response handler calls request.onResponse only when result_code equals
 * SUCCESS and data passes its check, and calls request.onError otherwise. Disposing the returned
 * Disposable stops the request and its callbacks.
 */
package com.smarthome.net.api;

import com.smarthome.net.bean.DataExportEligibility;
import com.smarthome.net.bean.DataExportTask;
import com.welvetra.recall.android.net.base.BaseResponse;

import app.compat.AmbientPrefsHolder;

import app.callback3.AppExecutors;

import com.bumptech.glide.c_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.net.request.ApiRequest;
import app.network.ServiceLocator;

public class UserDataManageNetApiImpl {

    /**
     * Succeeds only when the result code is SUCCESS and data is a non-null true, so a false or
     * missing Boolean counts as failure. Every failure, including a null response, reaches onError
     * with the literal message "null" rather than the server's message. This runs as the subscribe
     * consumer, so if request.onResponse throws, RxJava passes that exception to
     * onDeleteDataError.
     */
    public static void onDeleteDataResponse(ApiRequest request, BaseResponse response) throws Throwable {
        if (response != null && "SUCCESS".equals(response.result_code)) {
            if (response.data != null && (Boolean) response.data) {
                if (request != null) {
                    request.onResponse(true);
                }
                return;
            }
        }

        if (request != null) {
            request.onError(new Throwable("null"));
        }
    }

    /**
     * Forwards the failure to the request when there is one, and still hands the throwable to
     * c_2.y when request is null.
     */
    public static void onDeleteDataError(ApiRequest request, Throwable throwable) throws Throwable {
        if (request != null) {
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.D(request, throwable);
        }

        c_2.y(throwable);
    }

    /**
     * On success, writes the clock offset into the DataExportEligibility before handing it on, so
     * the request receives the object already updated.
     */
    public static void onDataExportEligibilityResponse(ApiRequest request, BaseResponse response) throws Throwable {
        if (response != null && "SUCCESS".equals(response.result_code)) {
            if (response.data != null) {
                // Local milliseconds are divided down to seconds, with truncation, before the
                // subtraction. For example, server_time 5100 and a local clock of 5000900 ms give
                // 5100 - 5000 = 100. A positive value means server_time is ahead of local seconds.
                long serverTimeOffset = response.server_time - System.currentTimeMillis() / 1000L;
                ((DataExportEligibility) response.data).serverTimeOffset = serverTimeOffset;
                if (request != null) {
                    request.onResponse(response.data);
                }
                return;
            }
        }

        // A null response gives the message "null". A response that is not SUCCESS, or has no
        // data, passes the server's message, which may itself be null.
        if (request != null) {
            request.onError(new Throwable(response != null ? response.message : "null"));
        }
    }

    public static void onDataExportEligibilityError(ApiRequest request, Throwable throwable) throws Throwable {
        if (request != null) {
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.D(request, throwable);
        }

        c_2.y(throwable);
    }

    /**
     * The same success rule as the eligibility handler, but data is passed on untouched.
     */
    public static void onSubmitDataExportTaskResponse(ApiRequest request, BaseResponse response) throws Throwable {
        if (response != null && "SUCCESS".equals(response.result_code)) {
            if (response.data != null) {
                if (request != null) {
                    request.onResponse(response.data);
                }
                return;
            }
        }

        if (request != null) {
            request.onError(new Throwable(response != null ? response.message : "null"));
        }
    }

    public static void onSubmitDataExportTaskError(ApiRequest request, Throwable throwable) throws Throwable {
        if (request != null) {
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.D(request, throwable);
        }

        c_2.y(throwable);
    }

    /**
     * The uid and the service are taken when deleteData is called, not when the network work
     * starts. The Observable runs on the executor, and its handlers run on the main thread, so the
     * ApiRequest callbacks arrive there.
     */
    public static Disposable deleteData(int dataType,
                                        ApiRequest request) {
        Observable<BaseResponse<Boolean>> observable = ((UserDataManageNetApi) ServiceLocator.getInstance().create(UserDataManageNetApi.class))
                .deleteData(AmbientPrefsHolder.ambientPrefs.getUid(), dataType);
        Disposable disposable =
                observable.subscribeOn(Schedulers.from(AppExecutors.executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onDeleteDataResponse(request, response),
                                throwable -> onDeleteDataError(request, throwable));
        return disposable;
    }

    /**
     * The same pipeline as deleteData. Until the caller disposes the returned Disposable, the
     * handlers still fire when the reply arrives.
     */
    public static Disposable getDataExportEligibility(ApiRequest request) {
        Observable<BaseResponse<DataExportEligibility>> observable = ((UserDataManageNetApi) ServiceLocator.getInstance().create(UserDataManageNetApi.class))
                .getDataExportEligibility(AmbientPrefsHolder.ambientPrefs.getUid());
        Disposable disposable =
                observable.subscribeOn(Schedulers.from(AppExecutors.executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onDataExportEligibilityResponse(request, response),
                                throwable -> onDataExportEligibilityError(request, throwable));
        return disposable;
    }

    /**
     * The same pipeline again, posting the export task for the uid read at call time.
     */
    public static Disposable submitDataExportTask(ApiRequest request) {
        Observable<BaseResponse<DataExportTask>> observable = ((UserDataManageNetApi) ServiceLocator.getInstance().create(UserDataManageNetApi.class))
                .submitDataExportTask(AmbientPrefsHolder.ambientPrefs.getUid());
        Disposable disposable =
                observable.subscribeOn(Schedulers.from(AppExecutors.executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> onSubmitDataExportTaskResponse(request, response),
                                throwable -> onSubmitDataExportTaskError(request, throwable));
        return disposable;
    }
}
