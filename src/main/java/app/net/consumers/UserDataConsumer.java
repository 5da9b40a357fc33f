/*
 * Routes the result of a user-account or user-data network call to its static handler, with one
 * instance per callback and the index fixed at construction choosing the handler. Each handler
 * receives the stored ApiRequest together with the emitted value, cast to BaseResponse,
 * BaseResponseInfo or Throwable depending on the case. Indices 0 to 5 go to
 * UserDataManageNetApiImpl and the rest go to UserNetApiImpl. Some error handlers for these calls
 * are reached through UserNetConsumer instead, such as the newest-version and download-URL errors.
 */
package app.net.consumers;

import com.smarthome.net.api.UserDataManageNetApiImpl;
import com.smarthome.net.api.UserNetApiImpl;
import com.welvetra.recall.android.net.base.BaseResponse;
import com.welvetra.recall.android.net.base.BaseResponseInfo;

import io.reactivex.rxjava3.functions.Consumer;

import app.net.request.ApiRequest;

public final class UserDataConsumer implements Consumer {
    /**
     * Passed unchanged as the first argument to every handler.
     */
    public final ApiRequest request;
    /**
     * Must match what the stream emits: a success index given a Throwable, or an error index given
     * a response, fails the cast with ClassCastException.
     */
    public final int index;

    public UserDataConsumer(final int index, final ApiRequest request) {
        this.index = index;
        this.request = request;
    }

    @Override
    public final void accept(final Object p0) throws Throwable {
        switch (this.index) {
            case 0:
                // Cases 0 to 5 come in response/error pairs for export eligibility, data deletion
                // and export-task submission.
                UserDataManageNetApiImpl.onDataExportEligibilityResponse(this.request, (BaseResponse)p0);
                break;
            case 1:
                UserDataManageNetApiImpl.onDataExportEligibilityError(this.request, (Throwable)p0);
                break;
            case 2:
                UserDataManageNetApiImpl.onDeleteDataResponse(this.request, (BaseResponse)p0);
                break;
            case 3:
                UserDataManageNetApiImpl.onDeleteDataError(this.request, (Throwable)p0);
                break;
            case 4:
                UserDataManageNetApiImpl.onSubmitDataExportTaskResponse(this.request, (BaseResponse)p0);
                break;
            case 5:
                UserDataManageNetApiImpl.onSubmitDataExportTaskError(this.request, (Throwable)p0);
                break;
            case 6:
                // The error handler for the unread-message count is case 17, not the next index.
                UserNetApiImpl.onGetUnreadMsgNumResponse(this.request, (BaseResponse)p0);
                break;
            case 7:
                // The only case that expects a BaseResponseInfo instead of a BaseResponse.
                UserNetApiImpl.onGetVerifyCodeResponse(this.request, (BaseResponseInfo)p0);
                break;
            case 8:
                UserNetApiImpl.onGetVerifyCodeError(this.request, (Throwable)p0);
                break;
            case 9:
                UserNetApiImpl.onDeleteAccountResponse(this.request, (BaseResponse)p0);
                break;
            case 10:
                UserNetApiImpl.onDeleteAccountError(this.request, (Throwable)p0);
                break;
            case 11:
                UserNetApiImpl.onReadMessageResponse(this.request, (BaseResponse)p0);
                break;
            case 12:
                UserNetApiImpl.onReadMessageError(this.request, (Throwable)p0);
                break;
            case 13:
                UserNetApiImpl.onDeleteAliasResponse(this.request, (BaseResponse)p0);
                break;
            case 14:
                UserNetApiImpl.onDeleteAliasError(this.request, (Throwable)p0);
                break;
            case 15:
                UserNetApiImpl.onIgnoreAppVersionResponse(this.request, (BaseResponse)p0);
                break;
            case 16:
                UserNetApiImpl.onIgnoreAppVersionError(this.request, (Throwable)p0);
                break;
            case 17:
                UserNetApiImpl.onGetUnreadMsgNumError(this.request, (Throwable)p0);
                break;
            case 18:
                UserNetApiImpl.onLogoutResponse(this.request, (BaseResponse)p0);
                break;
            case 19:
                UserNetApiImpl.onLogoutError(this.request, (Throwable)p0);
                break;
            case 20:
                UserNetApiImpl.onUpdatePushEndpointResponse(this.request, (BaseResponse)p0);
                break;
            case 21:
                UserNetApiImpl.onUpdatePushEndpointError(this.request, (Throwable)p0);
                break;
            case 22:
                UserNetApiImpl.onGetPushEndpointResponse(this.request, (BaseResponse)p0);
                break;
            case 23:
                UserNetApiImpl.onGetPushEndpointError(this.request, (Throwable)p0);
                break;
            case 24:
                UserNetApiImpl.onLoginUserResponse(this.request, (BaseResponse)p0);
                break;
            case 25:
                UserNetApiImpl.onLoginError(this.request, (Throwable)p0);
                break;
            case 26:
                UserNetApiImpl.onBindPushEndpointResponse(this.request, (BaseResponse)p0);
                break;
            case 27:
                UserNetApiImpl.onBindPushEndpointError(this.request, (Throwable)p0);
                break;
            case 28:
                // Its error handler is index 3 in UserNetConsumer.
                UserNetApiImpl.onGetDownloadUrlResponse(this.request, (BaseResponse)p0);
                break;
            default:
                // Reached for index 29 and for any other unmatched value, including negatives; the
                // paired error handler is index 0 in UserNetConsumer.
                UserNetApiImpl.onGetAppNewestVersionResponse(this.request, (BaseResponse)p0);
                break;
        }
    }
}
