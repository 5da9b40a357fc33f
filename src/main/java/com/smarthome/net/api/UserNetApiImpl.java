/*
 * Sends the signed-in user's account, login, message, app-version and push-endpoint requests, and
 * reports each outcome to a caller-supplied ApiRequest. Each request method gets a UserNetApi
 * proxy from ServiceLocator. It runs the call on AppExecutors.executor and delivers results on the
 * Android main thread through a pair of consumer objects. All request methods except getVerifyCode
 * and the two login overloads send the uid held by AmbientPrefsHolder. Each public on* method
 * forwards to a private handle* method. Most handle* methods treat a null response or a
 * result_code other than "SUCCESS" as failure. The two login response handlers also store the
 * access token and the uid from the id token, then start the post-login work.
 */
package com.smarthome.net.api;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.auth0.android.jwt.JWT;
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.smarthome.ai.storage.AiAppInstanceStore;
import com.smarthome.appinstance.AppInstanceRepository;
import com.smarthome.net.bean.GetAppNewestVersionResult;
import com.smarthome.net.bean.LoginResult;
import com.smarthome.net.bean.PushEndpointInfo;
import com.smarthome.net.bean.UserInfo;
import com.welvetra.recall.android.net.base.BaseResponse;
import com.welvetra.recall.android.net.base.BaseResponseInfo;

import app.compat.AmbientPrefsHolder;
import app.compat.AppUtil;
import app.compat.AppUtils;
import app.compat.PrefsStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

import app.membership.MembershipManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.net.request.ApiRequest;
import app.network.ServiceLocator;

import app.net.consumers.UserNetConsumer;

import app.callback3.AppContextHolder;
import app.callback3.AppExecutors;
import app.callback3.PrefStore;
import app.callback3.RegionHelper;
import app.callback3.ServerRegion;

import app.net.consumers.UserDataConsumer;

/**
 * Has only static methods and no instance state. The Disposable returned by each request method is
 * the caller's only handle for cancelling that request.
 */
public class UserNetApiImpl {
    private static final String TAG = "UserNetApiImpl";

    /**
     * The registration id travels in a JSON body under "registration_id", and the uid is passed as
     * a separate argument to the service call.
     */
    public static Disposable bindPushEndpoint(String registrationId, ApiRequest<Boolean> apiRequest) {
        HashMap hashMap = new HashMap();
        hashMap.put("registration_id", registrationId);
        RequestBody create = okhttp3.RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(hashMap).toString());
        // subscribeOn runs the network call on AppExecutors.executor, and observeOn moves both
        // consumers back to the main thread, so ApiRequest callbacks can touch UI. After the
        // returned Disposable is disposed, neither consumer is invoked. The first consumer
        // receives the success value and the second receives the error.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).bindPushEndpoint(AmbientPrefsHolder.ambientPrefs.getUid(), create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(26, apiRequest), new UserDataConsumer(27, apiRequest));
    }

    public static Disposable deleteAccount(ApiRequest<Boolean> apiRequest) {
        // Only the uid is sent, with no body. Whatever the response contains, the result is
        // reported through the consumer pair on the main thread.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).deleteAccount(AmbientPrefsHolder.ambientPrefs.getUid()).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(9, apiRequest), new UserDataConsumer(10, apiRequest));
    }

    @Deprecated
    public static Disposable deleteAlias(ApiRequest<Boolean> apiRequest) {
        // Sends only the uid, like deleteAccount. The method still works as a normal request even
        // though it is marked deprecated.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).deleteAlias(AmbientPrefsHolder.ambientPrefs.getUid()).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(13, apiRequest), new UserDataConsumer(14, apiRequest));
    }

    public static Disposable getAppNewestVersion(boolean isDebugVersion, ApiRequest<GetAppNewestVersionResult> apiRequest) {
        // The flag is inverted before sending. A debug build passes false and a release build
        // passes true.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).getAppNewestVersion(AmbientPrefsHolder.ambientPrefs.getUid(), !isDebugVersion).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(29, apiRequest), new UserNetConsumer(0, apiRequest));
    }

    public static Disposable getDownloadUrl(String guid, String str, ApiRequest<String> apiRequest) {
        // guid and str are forwarded unchanged, together with the uid and a fixed 2L. No body is
        // built.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).getDownloadUrl(guid, AmbientPrefsHolder.ambientPrefs.getUid(), 2L, str).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(28, apiRequest), new UserNetConsumer(3, apiRequest));
    }

    public static Disposable getPushEndpoint(String registrationId, ApiRequest<PushEndpointInfo> apiRequest) {
        // Both the uid and the registration id go to the service as arguments, so no JSON body is
        // needed.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).getPushEndpoint(AmbientPrefsHolder.ambientPrefs.getUid(), registrationId).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(22, apiRequest), new UserDataConsumer(23, apiRequest));
    }

    public static Disposable getUnreadMsgNum(ApiRequest<Integer> apiRequest) {
        // Only the uid is sent. The Integer result reaches the caller through the consumer pair.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).getUnreadMsgNum(AmbientPrefsHolder.ambientPrefs.getUid()).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(6, apiRequest), new UserDataConsumer(17, apiRequest));
    }

    public static Disposable getUserInfo(ApiRequest<UserInfo> apiRequest) {
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).getUserInfo(AmbientPrefsHolder.ambientPrefs.getUid()).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserNetConsumer(4, apiRequest), new UserNetConsumer(5, apiRequest));
    }

    public static Disposable getVerifyCode(String account, ApiRequest<Boolean> request) {
        // The only request besides the logins that does not read the stored uid. The account
        // string is passed as given, with no empty check.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).getVerifyCode(account).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(7, request), new UserDataConsumer(8, request));
    }

    /**
     * Both fields always go into the body. So bizId 0 is sent as "moment_uuid":0, unlike
     * readMessage, which leaves out ids that are not positive.
     */
    public static Disposable hideMessage(int aggregationType, long bizId, ApiRequest<Boolean> apiRequest) {
        HashMap hashMap = new HashMap();
        hashMap.put("aggregation_type", aggregationType);
        hashMap.put("moment_uuid", bizId);
        RequestBody create = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(hashMap).toString());
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).hideMessage(AmbientPrefsHolder.ambientPrefs.getUid(), create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserNetConsumer(8, apiRequest), new UserNetConsumer(9, apiRequest));
    }

    public static Disposable ignoreAppVersion(String guid, ApiRequest<Boolean> apiRequest) {
        HashMap hashMap = new HashMap();
        // The map is never filled, so the body is always the literal JSON {}. The version to
        // ignore is identified only by guid.
        RequestBody create = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(hashMap).toString());
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).ignoreAppVersion(AmbientPrefsHolder.ambientPrefs.getUid(), guid, create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(15, apiRequest), new UserDataConsumer(16, apiRequest));
    }

    /**
     * Builds the body from the app token plus fixed values login_type 2 and login_platform 1. No
     * uid is read here.
     */
    public static Disposable login(String appToken, ApiRequest<LoginResult> apiRequest) {
        HashMap hashMap = new HashMap();
        hashMap.put("login_type", 2);
        hashMap.put("login_platform", 1);
        hashMap.put("login_token", appToken);
        RequestBody create = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(hashMap).toString());
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).login(create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(24, apiRequest), new UserDataConsumer(25, apiRequest));
    }

    public static Disposable logout(ApiRequest<Boolean> apiRequest) {
        // The uid is read once, before the request is built, so the logout targets whichever uid
        // is stored at this moment.
        PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
        long uid = prefsStore.getUid();
        ServerRegion currentRegion = RegionHelper.getCurrentRegion();
        // The app instance id is looked up for the region RegionHelper reports as current.
        String appInstanceId = AiAppInstanceStore.getInstance().get(currentRegion);
        PrefStore prefStore = prefsStore.prefs;
        // When the preference store is null, no registration id can be read, and it is treated
        // like an empty id.
        String registrationId = prefStore == null ? null : prefStore.getString("push_registration_id");
        HashMap hashMap = new HashMap();
        // A null or empty id leaves the map empty, so the body becomes {}. With an id "abc" the
        // body is {"registration_id":"abc"}.
        if (!TextUtils.isEmpty(registrationId)) {
            hashMap.put("registration_id", registrationId);
        }
        // Here the media type is the plain "application/json" string.
        RequestBody create = RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString());
        // An empty instance id is turned into null, so the service call gets either a real id or
        // null, never "".
        if (TextUtils.isEmpty(appInstanceId)) {
            appInstanceId = null;
        }
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).logout(uid, appInstanceId, create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(18, apiRequest), new UserDataConsumer(19, apiRequest));
    }

    /**
     * Same body shape as hideMessage, except that moment_uuid is optional.
     */
    public static Disposable readMessage(int aggregationType, long bizId, ApiRequest<Boolean> apiRequest) {
        HashMap hashMap = new HashMap();
        hashMap.put("aggregation_type", aggregationType);
        // Only positive ids are added. For example, aggregationType 2 with bizId 0 sends just
        // {"aggregation_type":2}.
        if (bizId > 0) {
            hashMap.put("moment_uuid", bizId);
        }
        RequestBody create = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(hashMap).toString());
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).readMessage(AmbientPrefsHolder.ambientPrefs.getUid(), create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(11, apiRequest), new UserDataConsumer(12, apiRequest));
    }

    public static Disposable unbindPushEndpoint(String registrationId, ApiRequest<Boolean> apiRequest) {
        // The registration id is passed as an argument and no body is built, unlike
        // bindPushEndpoint, which sends it in a JSON body.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).unbindPushEndpoint(AmbientPrefsHolder.ambientPrefs.getUid(), registrationId).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserNetConsumer(1, apiRequest), new UserNetConsumer(2, apiRequest));
    }

    public static Disposable updatePushEndpoint(String registrationId, boolean isOpen, ApiRequest<Boolean> apiRequest) {
        HashMap hashMap = new HashMap();
        // The body carries only the enabled flag as a JSON boolean, for example
        // {"report_push_enabled":false}. The registration id travels separately as an argument.
        hashMap.put("report_push_enabled", Boolean.valueOf(isOpen));
        RequestBody create = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(hashMap).toString());
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).updatePushEndpoint(AmbientPrefsHolder.ambientPrefs.getUid(), registrationId, create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserDataConsumer(20, apiRequest), new UserDataConsumer(21, apiRequest));
    }

    public static Disposable login(String email, String code, ApiRequest<LoginResult> apiRequest) {
        HashMap hashMap = new HashMap();
        // login_type 3 means login with email
        hashMap.put("login_type", 3);
        // email and code go into the body unchecked, so empty strings are sent as they are.
        hashMap.put("email", email);
        hashMap.put("code", code);
        RequestBody create = RequestBody.create(MediaType.parse("Content-Type, application/json"), new JSONObject(hashMap).toString());
        // This overload builds its consumers from UserNetConsumer, while the app-token overload
        // uses UserDataConsumer.
        return ((UserNetApi) ServiceLocator.getInstance().create(UserNetApi.class)).login(create).subscribeOn(Schedulers.from(AppExecutors.executor)).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserNetConsumer(6, apiRequest), new UserNetConsumer(7, apiRequest));
    }

    /**
     * Every *Error handler in this class has this same shape. The ApiRequest step runs only when a
     * request was supplied, and c_2.y is then called with the throwable in every case. The throws
     * Throwable clause is why the public on* wrappers exist.
     */
    private static void handleBindPushEndpointError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleBindPushEndpointResponse(ApiRequest<Boolean> apiRequest, BaseResponse baseResponse) throws Throwable {
        // Success needs only result_code "SUCCESS". The data field is ignored and true is always
        // reported.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
            if (apiRequest != null) {
                // Failure is reported as a new Throwable whose message is the text "null", not as
                // a null throwable. The same message is used by every response handler that calls
                // onError.
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(true);
        }
    }

    private static void handleDeleteAccountError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleDeleteAccountResponse(ApiRequest<Boolean> apiRequest, BaseResponse baseResponse) throws Throwable {
        // Stricter than the bind handler, because data must also be Boolean true. For example,
        // result_code "SUCCESS" with data false still goes to onError. The raw BaseResponse means
        // data is cast to Boolean at run time.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null || !(Boolean) baseResponse.data) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(true);
        }
    }

    private static void handleDeleteAliasError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleDeleteAliasResponse(ApiRequest<Boolean> apiRequest, BaseResponse<Boolean> baseResponse) throws Throwable {
        // Only result_code is checked, and data is passed through as is. "SUCCESS" with null data
        // therefore reaches onResponse as null.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(baseResponse.data);
        }
    }

    private static void handleGetAppNewestVersionError(ApiRequest<GetAppNewestVersionResult> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleGetAppNewestVersionResponse(ApiRequest<GetAppNewestVersionResult> apiRequest, BaseResponse<GetAppNewestVersionResult> baseResponse) throws Throwable {
        // There is no null check on data, so a successful response without a payload is delivered
        // as onResponse(null).
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(baseResponse.data);
        }
    }

    private static void handleGetDownloadUrlError(ApiRequest<String> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleGetDownloadUrlResponse(ApiRequest<String> apiRequest, BaseResponse<String> baseResponse) throws Throwable {
        // The whole decision sits inside the request null check, so with no request nothing is
        // evaluated. A non-null data string is required for success.
        if (apiRequest != null) {
            if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null) {
                apiRequest.onError(new Throwable("null"));
            } else {
                apiRequest.onResponse(baseResponse.data);
            }
        }
    }

    private static void handleGetPushEndpointError(ApiRequest<PushEndpointInfo> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleGetPushEndpointResponse(ApiRequest<PushEndpointInfo> apiRequest, BaseResponse<PushEndpointInfo> baseResponse) throws Throwable {
        // A non-null PushEndpointInfo is required. "SUCCESS" with data null goes to onError.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(baseResponse.data);
        }
    }

    private static void handleGetUnreadMsgNumError(ApiRequest<Integer> request, Throwable th) throws Throwable {
        if (request != null) {
            a_2.D(request, th);
        }
        c_2.y(th);
    }

    private static void handleGetUnreadMsgNumResponse(ApiRequest<Integer> request, BaseResponse<Integer> baseResponse) throws Throwable {
        if (request != null) {
            // data is not checked. A "SUCCESS" response with no count is delivered as
            // onResponse(null), not as an error.
            if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
                request.onError(new Throwable("null"));
            } else {
                request.onResponse(baseResponse.data);
            }
        }
    }

    private static void handleGetUserInfoError(ApiRequest<UserInfo> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleGetUserInfoResponse(ApiRequest<UserInfo> apiRequest, BaseResponse<UserInfo> baseResponse) throws Throwable {
        // The user info payload must be present. A response with "SUCCESS" but data null is
        // reported through onError.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(baseResponse.data);
        }
    }

    private static void handleGetVerifyCodeError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleGetVerifyCodeResponse(ApiRequest<Boolean> apiRequest, BaseResponseInfo baseResponseInfo) throws Throwable {
        if (apiRequest != null) {
            // Never calls onError for a response that did arrive. A null response or any code
            // other than "SUCCESS", for example "FAIL", becomes onResponse(false). Only a thrown
            // error reaches onError, through the error handler.
            apiRequest.onResponse(baseResponseInfo != null && "SUCCESS".equals(baseResponseInfo.result_code));
        }
    }

    private static void handleHideMessageError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleHideMessageResponse(ApiRequest<Boolean> apiRequest, BaseResponse<Boolean> baseResponse) throws Throwable {
        if (apiRequest != null) {
            // data is passed through unchecked, so a "SUCCESS" response may deliver null or false
            // to onResponse.
            if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
                apiRequest.onError(new Throwable("null"));
            } else {
                apiRequest.onResponse(baseResponse.data);
            }
        }
    }

    private static void handleIgnoreAppVersionError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleIgnoreAppVersionResponse(ApiRequest<Boolean> apiRequest, BaseResponse<Boolean> baseResponse) throws Throwable {
        if (apiRequest != null) {
            // data must be non-null, but its value is passed through. "SUCCESS" with data false is
            // delivered as onResponse(false), not as an error.
            if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null) {
                apiRequest.onError(new Throwable("null"));
            } else {
                apiRequest.onResponse(baseResponse.data);
            }
        }
    }

    private static void handleLoginError(ApiRequest<LoginResult> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    /**
     * Same body as handleLoginError. The separate handlers differ only in name.
     */
    private static void handleLoginTokenError(ApiRequest<LoginResult> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleLoginTokenResponse(ApiRequest<LoginResult> apiRequest, BaseResponse<LoginResult> baseResponse) throws Throwable {
        // Every step below runs only for a "SUCCESS" response that has a LoginResult.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else {
            PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
            PrefStore prefStore = prefsStore.prefs;
            if (prefStore != null) {
                // The access token is written first. It stays stored even if decoding id_token
                // below throws.
                prefStore.putString("login_token", baseResponse.data.access_token);
            }
            // Both logout fields are reset inside one block that locks AppUtil.class. Any other
            // block synchronized on that class sees them change together.
            synchronized (AppUtil.class) {
                AppUtil.logoutPending = false;
                AppUtil.lastLogoutTime = 0L;
            }
            // new JWT throws if id_token is not a well-formed JWT. That exception leaves this
            // method after the token write and the flag reset, so onResponse is not called.
            JWT jwt = new JWT(baseResponse.data.id_token);
            jwt.getIssuer();
            // asLong yields null when the uuid claim is absent. That skips the uid write and the
            // three post-login calls, but success is still reported below.
            Long claim = jwt.getClaim("uuid").asLong();
            if (claim != null) {
                prefStore = prefsStore.prefs;
                if (prefStore != null) {
                    // The write goes through the underlying SharedPreferences with commit, which
                    // is synchronous, so the uid is stored before the registration, membership and
                    // push steps start.
                    SharedPreferences.Editor editor = prefStore.prefs.edit();
                    editor.putLong("uid", claim.longValue());
                    editor.commit();
                }
                // Instance registration, membership refresh and push binding are started only
                // after the uid has been written.
                AppInstanceRepository.ensureRegisteredAsync(claim.longValue());
                MembershipManager.instance.refreshIfNeeded();
                AppUtils.bindPushRegistrationId(AppContextHolder.appContext);
            }
            if (apiRequest != null) {
                // The caller is notified last, after the post-login calls have been made. This
                // happens whether or not a uid was found.
                apiRequest.onResponse(baseResponse.data);
            }
            new HashMap();
        }
    }

    private static void handleLoginUserResponse(ApiRequest<LoginResult> apiRequest, BaseResponse<LoginResult> baseResponse) throws Throwable {
        // Same flow as handleLoginTokenResponse, except that the uid comes from a "user" object
        // claim instead of a numeric "uuid" claim.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else {
            PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
            PrefStore prefStore = prefsStore.prefs;
            if (prefStore != null) {
                prefStore.putString("login_token", baseResponse.data.access_token);
            }
            synchronized (AppUtil.class) {
                AppUtil.logoutPending = false;
                AppUtil.lastLogoutTime = 0L;
            }
            JWT jwt = new JWT(baseResponse.data.id_token);
            jwt.getIssuer();
            // asObject decodes the "user" claim into LoginResult.User. A missing claim gives null
            // and skips the uid handling, as in the uuid variant.
            LoginResult.User user = (LoginResult.User) jwt.getClaim("user").asObject(LoginResult.User.class);
            if (user != null) {
                // The uuid primitive is read here for the preference write and again below for
                // registration, and both reads give the same value.
                long j = user.uuid;
                prefStore = prefsStore.prefs;
                if (prefStore != null) {
                    SharedPreferences.Editor editor = prefStore.prefs.edit();
                    editor.putLong("uid", j);
                    editor.commit();
                }
                AppInstanceRepository.ensureRegisteredAsync(user.uuid);
                MembershipManager.instance.refreshIfNeeded();
                AppUtils.bindPushRegistrationId(AppContextHolder.appContext);
            }
            if (apiRequest != null) {
                apiRequest.onResponse(baseResponse.data);
            }
            new HashMap();
        }
    }

    private static void handleLogoutError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleLogoutResponse(ApiRequest<Boolean> apiRequest, BaseResponse<Boolean> baseResponse) throws Throwable {
        // Requires data to be Boolean true. "SUCCESS" with data false counts as a failed logout
        // and goes to onError.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code) || baseResponse.data == null || !baseResponse.data) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(true);
        }
    }

    private static void handleReadMessageError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleReadMessageResponse(ApiRequest<Boolean> apiRequest, BaseResponse<Boolean> baseResponse) throws Throwable {
        if (apiRequest != null) {
            // Like hideMessage, only result_code decides the outcome, and data, which may be null,
            // is passed through.
            if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
                apiRequest.onError(new Throwable("null"));
            } else {
                apiRequest.onResponse(baseResponse.data);
            }
        }
    }

    private static void handleUnbindPushEndpointError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleUnbindPushEndpointResponse(ApiRequest<Boolean> apiRequest, BaseResponse baseResponse) throws Throwable {
        // data is ignored. A "SUCCESS" response always reports true.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(true);
        }
    }

    private static void handleUpdatePushEndpointError(ApiRequest<Boolean> apiRequest, Throwable th) throws Throwable {
        if (apiRequest != null) {
            a_2.D(apiRequest, th);
        }
        c_2.y(th);
    }

    private static void handleUpdatePushEndpointResponse(ApiRequest<Boolean> apiRequest, BaseResponse<Boolean> baseResponse) throws Throwable {
        // As with bind and unbind, the reported value is a fixed true rather than the Boolean in
        // data.
        if (baseResponse == null || !"SUCCESS".equals(baseResponse.result_code)) {
            if (apiRequest != null) {
                apiRequest.onError(new Throwable("null"));
            }
        } else if (apiRequest != null) {
            apiRequest.onResponse(true);
        }
    }

    // Entry points used by the subscriber consumers; checked exceptions are rethrown unchanged.

    public static void onUpdatePushEndpointError(ApiRequest apiRequest, Throwable th) {
        // Because the handler declares throws Throwable, this try/catch plus sneakyThrow lets the
        // public method skip a throws clause. Every throwable leaves with its original type, and
        // all the on* wrappers below work the same way.
        try {
            handleUpdatePushEndpointError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetVerifyCodeError(ApiRequest apiRequest, Throwable th) {
        // Raw ApiRequest and response parameters let any consumer call this without generic types.
        // The unchecked conversion happens at the handle call.
        try {
            handleGetVerifyCodeError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onDeleteAccountResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleDeleteAccountResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetPushEndpointResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        // The response arrives as a raw BaseResponse, and the handler reads its data as a
        // PushEndpointInfo without checking its type.
        try {
            handleGetPushEndpointResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onIgnoreAppVersionResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleIgnoreAppVersionResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onReadMessageResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleReadMessageResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onIgnoreAppVersionError(ApiRequest apiRequest, Throwable th) {
        try {
            handleIgnoreAppVersionError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onBindPushEndpointError(ApiRequest apiRequest, Throwable th) {
        try {
            handleBindPushEndpointError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onLogoutError(ApiRequest apiRequest, Throwable th) {
        // Failures from logout arrive here. The error is reported to the request only when one was
        // supplied.
        try {
            handleLogoutError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetUnreadMsgNumError(ApiRequest apiRequest, Throwable th) {
        try {
            handleGetUnreadMsgNumError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onUnbindPushEndpointResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleUnbindPushEndpointResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onLoginError(ApiRequest apiRequest, Throwable th) {
        try {
            handleLoginError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetAppNewestVersionError(ApiRequest apiRequest, Throwable th) {
        try {
            handleGetAppNewestVersionError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onDeleteAliasError(ApiRequest apiRequest, Throwable th) {
        try {
            handleDeleteAliasError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onHideMessageError(ApiRequest apiRequest, Throwable th) {
        try {
            handleHideMessageError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onLogoutResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        // The handler's Boolean check on data runs inside this try. An unexpected data type would
        // surface as an exception thrown from here.
        try {
            handleLogoutResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onHideMessageResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleHideMessageResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onUnbindPushEndpointError(ApiRequest apiRequest, Throwable th) {
        try {
            handleUnbindPushEndpointError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetUserInfoResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleGetUserInfoResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetUnreadMsgNumResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleGetUnreadMsgNumResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetUserInfoError(ApiRequest apiRequest, Throwable th) {
        try {
            handleGetUserInfoError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onReadMessageError(ApiRequest apiRequest, Throwable th) {
        try {
            handleReadMessageError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetDownloadUrlResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleGetDownloadUrlResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onLoginTokenResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        // A malformed id_token makes JWT decoding in the handler throw. That throwable passes
        // through here unchanged to the code that invoked the consumer.
        try {
            handleLoginTokenResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onLoginUserResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        // Same path as onLoginTokenResponse. A decoding failure of the "user" claim also leaves
        // through this wrapper.
        try {
            handleLoginUserResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onUpdatePushEndpointResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleUpdatePushEndpointResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetAppNewestVersionResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleGetAppNewestVersionResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onDeleteAliasResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleDeleteAliasResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onBindPushEndpointResponse(ApiRequest apiRequest, BaseResponse baseResponse) {
        try {
            handleBindPushEndpointResponse(apiRequest, baseResponse);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetPushEndpointError(ApiRequest apiRequest, Throwable th) {
        try {
            handleGetPushEndpointError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onLoginTokenError(ApiRequest apiRequest, Throwable th) {
        try {
            handleLoginTokenError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetDownloadUrlError(ApiRequest apiRequest, Throwable th) {
        try {
            handleGetDownloadUrlError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onGetVerifyCodeResponse(ApiRequest apiRequest, BaseResponseInfo baseResponseInfo) {
        // Unlike the other response entry points, this one takes a BaseResponseInfo, which matches
        // the parameter type of handleGetVerifyCodeResponse.
        try {
            handleGetVerifyCodeResponse(apiRequest, baseResponseInfo);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void onDeleteAccountError(ApiRequest apiRequest, Throwable th) {
        // This is the last of the error entry points, and it forwards to the same error pattern as
        // all the others.
        try {
            handleDeleteAccountError(apiRequest, th);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing a
     * checked Throwable without a throws clause. The cast is erased, so the original object is
     * thrown unchanged. The method never returns, and its return type exists only so callers can
     * write throw sneakyThrow(...) and end the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
