/*
 * Continues the dispatch done by UserDataConsumer for further user network callbacks. The index
 * picks one static UserNetApiImpl handler, the emitted value is cast to BaseResponse or Throwable
 * to match it, and the stored request is passed along.
 */
package app.net.consumers;

import com.smarthome.net.api.UserNetApiImpl;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import app.net.request.ApiRequest;

public final class UserNetConsumer implements Consumer {

    public final int index;
    public final ApiRequest request;

    public UserNetConsumer(int index, ApiRequest request) {
        this.index = index;
        this.request = request;
    }

    @Override
    public final void accept(Object p0) {
        switch (this.index) {
            case 0:
                // Error half of the newest-version call, whose response UserDataConsumer handles
                // in its default case.
                UserNetApiImpl.onGetAppNewestVersionError(this.request, (Throwable) p0);
                break;
            case 1:
                UserNetApiImpl.onUnbindPushEndpointResponse(this.request, (BaseResponse) p0);
                break;
            case 2:
                UserNetApiImpl.onUnbindPushEndpointError(this.request, (Throwable) p0);
                break;
            case 3:
                // Error half of the download-URL call, whose response is index 28 in
                // UserDataConsumer.
                UserNetApiImpl.onGetDownloadUrlError(this.request, (Throwable) p0);
                break;
            case 4:
                UserNetApiImpl.onGetUserInfoResponse(this.request, (BaseResponse) p0);
                break;
            case 5:
                UserNetApiImpl.onGetUserInfoError(this.request, (Throwable) p0);
                break;
            case 6:
                UserNetApiImpl.onLoginTokenResponse(this.request, (BaseResponse) p0);
                break;
            case 7:
                UserNetApiImpl.onLoginTokenError(this.request, (Throwable) p0);
                break;
            case 8:
                UserNetApiImpl.onHideMessageResponse(this.request, (BaseResponse) p0);
                break;
            default:
                // Covers index 9 and any unmatched value, so a wrong index reaches
                // onHideMessageError and fails unless the value is a Throwable.
                UserNetApiImpl.onHideMessageError(this.request, (Throwable) p0);
                break;
        }
    }
}
