/*
 * Launch screen that waits at least 1.5 seconds, then sends the user to login, the main screen or
 * the chip tool onboarding flow. onCreate posts two SplashTimeoutRunnable tasks at 1.5 and 3
 * seconds and, when a login token is stored, queries the user's bound devices; four public flags
 * are shared between those tasks and the query callbacks. A query result navigates on its own only
 * if readyToNavigate is already set, and navigated lets just one route start. navigateToChipTool
 * and navigateToMain only start an activity, so each caller in this class finishes the splash
 * afterwards.
 */
package com.smarthome;

import app.ActivityHelper;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e;
import com.bumptech.glide.f_2;
import com.google.chip.chiptool.CHIPToolActivity;
import com.smarthome.login.LoginTipActivity;
import com.smarthome.main.MainActivity;
import com.smarthome.net.api.ProvisionalService;
import com.smarthome.net.base.BaseArrayResponse;
import com.smarthome.net.bean.BoundDevice;
import com.welvetra.recall.android.base.BaseActivity;

import app.compat.AmbientPrefsHolder;
import app.compat.AppComponents;
import app.compat.AppExecutors;
import app.compat.AppUtil;
import app.compat.FirmwareGate;
import app.compat.PrefsStore;
import app.splash.SplashResultConsumer;
import app.splash.SplashTimeoutRunnable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import app.network.ServiceLocator;

import app.callback3.PrefStore;

public class SplashActivity extends BaseActivity {

    public boolean responseReceived = false;  // 标记是否收到接口响应
    public boolean responseFailed = false;    // 标记接口请求是否失败
    public boolean readyToNavigate = false;     // 是否到达导航时机
    public boolean navigated = false;           // 防止重复导航
    /**
     * Set only by a successful query, from response.data. Only element 0 is read, as a
     * BoundDevice, and the field stays null after a failure.
     */
    public ArrayList boundDevices;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the task already has another activity at its root and this launch came from the
        // launcher's MAIN intent, the splash closes at once instead of appearing over it; other
        // intents fall through.
        if (!isTaskRoot()) {
            final String intentAction = getIntent().getAction();
            if (getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    Intent.ACTION_MAIN.equals(intentAction)) {
                c_2.x("SplashActivity  !this.isTaskRoot() finish");
                finish();
                return;
            }
        }

        ActivityHelper.configureWindow(this);
        setContentView(R.layout.activity_splash);
        c_2.x("SplashActivity onCreate");
        c_2.x("uri : " + getIntent().getData());

        // 闪屏页至少展示 1.5 秒（即使接口已返回）
        // Without a login token this goes to login; otherwise it sets readyToNavigate (a query
        // result that arrives later checks it to decide whether to navigate itself) and routes.
        handler.postDelayed(new SplashTimeoutRunnable(this, 0), 1500);

        // 兜底：3 秒后强制放行（防止接口卡死导致无限等待）
        handler.postDelayed(new SplashTimeoutRunnable(this, 1), 3000);

        // Without a stored login token no query is sent, so neither response flag is ever set
        // here.
        final PrefsStore ambientPrefs = AmbientPrefsHolder.ambientPrefs;
        // 如果之前已经登录，在这里调用设备查询
        if (!TextUtils.isEmpty(ambientPrefs.getLoginToken())) {
            // The request runs on AppExecutors.executor, while both consumers are delivered on the
            // Android main thread.
            ServiceLocator.getInstance()
                    .create(ProvisionalService.class)
                    .queryDevices(ambientPrefs.getUid())
                    .subscribeOn(Schedulers.from(AppExecutors.executor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SplashResultConsumer(this, 0), new SplashResultConsumer(this, 1));
        }
    }

    /** The device query's answer (SplashResultConsumer kind 0). */
    public static void onDevicesQueried(SplashActivity activity, BaseArrayResponse response) {
        activity.onDevicesQueried(response);
    }

    private void onDevicesQueried(BaseArrayResponse response) {
                                PrefsStore ambientPrefs = AmbientPrefsHolder.ambientPrefs;
                                // A null response, a result_code other than "SUCCESS" or null data
                                // all count as failure and take the same route as
                                // onDeviceQueryError.
                                if (response == null || !"SUCCESS".equals(response.result_code) || response.data == null) {
                                    // 接口失败，标记失败状态
                                    responseFailed = true;
                                    // 如果已经到达导航时机，立即尝试导航
                                    if (readyToNavigate && !navigated) {
                                        // Set before any activity starts so that a later
                                        // tryNavigate call returns early.
                                        navigated = true;
                                        // A locally saved FirmwareGate resumes the chip tool; only
                                        // when there is none does the main screen open.
                                        if (!tryAutoBindLastDevice()) {
                                            // 没有本地绑定记录，进入首页
                                            navigateToMain(false);
                                        }
                                        finish();
                                    }
                                } else {
                                    responseReceived = true;
                                    boundDevices = response.data;

                                    // 如果已经到达导航时机，立即尝试导航
                                    if (readyToNavigate && !navigated) {
                                        navigated = true;
                                        // Only element 0 is used: its uuid becomes e.d and the
                                        // saved device id, and a non-empty timezone is stored as
                                        // device_timezone when the prefs store exists. An empty
                                        // list starts onboarding in the chip tool.
                                        if (boundDevices.size() > 0) {
                                            e.d = ((BoundDevice) boundDevices.get(0)).device_uuid;
                                            ambientPrefs.setDeviceId(((BoundDevice) boundDevices.get(0)).device_uuid);
                                            if (!TextUtils.isEmpty(((BoundDevice) boundDevices.get(0)).timezone)) {
                                                PrefStore store = ambientPrefs.prefs;
                                                if (store != null) {
                                                    store.putString("device_timezone", ((BoundDevice) boundDevices.get(0)).timezone);
                                                }
                                            }
                                            // 有绑定设备：校验本地记录或进入首页
                                            if (!checkBoundDevice(((BoundDevice) boundDevices.get(0)).device_uuid)) {
                                                // 进入首页
                                                navigateToMain(false);
                                            }
                                        } else {
                                            // 没有绑定设备：启动 CHIPToolActivity
                                            navigateToChipTool(false);
                                        }
                                        finish();
                                    }

                                    AppComponents.getInstance();
                                    AppComponents.gson.toJson(response.data);
                                }
    }

    /** The device query's failure (SplashResultConsumer kind 1). */
    public static void onDeviceQueryError(SplashActivity activity, Throwable throwable) {
        activity.onDeviceQueryError(throwable);
    }

    private void onDeviceQueryError(Throwable throwable) {
                                // 接口失败，标记失败状态
                                responseFailed = true;
                                // 如果已经到达导航时机，立即尝试导航
                                if (readyToNavigate && !navigated) {
                                    // Same route as a failed response; if readyToNavigate is still
                                    // false, only responseFailed is recorded, for tryNavigate to
                                    // read later.
                                    navigated = true;
                                    if (!tryAutoBindLastDevice()) {
                                        navigateToMain(false);
                                    }
                                    finish();
                                }
                                f_2.g(throwable);
                                c_2.y(throwable);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2.x("SplashActivity onDestroy");
    }

    /**
     * 跳转到登录页，并清除其上方的 Activity。
     */
    public static void navigateToLogin(SplashActivity activity) {
        // Marking navigated first stops the query callbacks and tryNavigate from starting a second
        // route once login opens.
        activity.navigated = true;
        Intent intent = AppUtil.copyIntent(activity.getIntent());
        intent.setComponent(new ComponentName(activity, LoginTipActivity.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public final void navigateToChipTool(boolean resumeOnboardingFlow) {
        Intent CHIPToolIntent = AppUtil.copyIntent(getIntent());
        CHIPToolIntent.setComponent(new ComponentName(this, CHIPToolActivity.class));
        if (resumeOnboardingFlow) {
            // True only from tryAutoBindLastDevice and checkBoundDevice, when resuming a saved
            // FirmwareGate; fresh onboarding with no bound device passes false.
            CHIPToolIntent.putExtra("resume_onboarding_firmware_gate", true);
        }
        startActivity(CHIPToolIntent);
    }

    public final void navigateToMain(boolean fromQueryTimeout) {
        Intent chatIntent = AppUtil.copyIntent(getIntent());
        chatIntent.setComponent(new ComponentName(this, MainActivity.class));
        if (fromQueryTimeout) {
            // 从查询超时过来的
            chatIntent.putExtra("from_query_timeout", true);
        }
        startActivity(chatIntent);
    }

    /**
     * 使用本地记录的设备恢复 chiptool 流程，有记录时返回 true。
     */
    public final boolean tryAutoBindLastDevice() {
        PrefsStore ambientPrefs = AmbientPrefsHolder.ambientPrefs;
        FirmwareGate gate = ambientPrefs.getFirmwareGate();
        // No gate or an empty uuid returns false with nothing changed, leaving the caller to open
        // the main screen.
        if (gate == null || TextUtils.isEmpty(gate.deviceUuid)) {
            return false;
        }
        String deviceUuid = gate.deviceUuid;
        // The saved uuid becomes current in e.d and the prefs before the chip tool starts with the
        // resume extra; finishing stays with the caller.
        e.d = deviceUuid;
        ambientPrefs.setDeviceId(deviceUuid);
        navigateToChipTool(true);
        return true;
    }

    /**
     * 校验本地绑定记录与服务端已绑定设备是否一致，不一致时清除本地记录。
     */
    public final boolean checkBoundDevice(String deviceUuid) {
        PrefsStore ambientPrefs = AmbientPrefsHolder.ambientPrefs;
        FirmwareGate gate = ambientPrefs.getFirmwareGate();
        // Without a saved gate there is nothing to compare or resume, so the caller opens the main
        // screen.
        if (gate == null) {
            return false;
        }
        // A bound device with no uuid cannot be compared, so the saved gate alone decides.
        if (TextUtils.isEmpty(deviceUuid)) {
            return tryAutoBindLastDevice();
        }
        // Example: gate uuid "A" against server uuid "B" clears the gate and returns false, so the
        // main screen opens; "A" against "A" resumes the chip tool. A null gate uuid never equals
        // a non-empty one.
        if (!TextUtils.equals(gate.deviceUuid, deviceUuid)) {
            ambientPrefs.clearFirmwareGate();
            return false;
        }
        e.d = deviceUuid;
        ambientPrefs.setDeviceId(deviceUuid);
        navigateToChipTool(true);
        return true;
    }

    /**
     * 尝试导航：当最小展示时间到达时调用
     * 检查接口响应状态，失败时尝试本地恢复或进入主界面，成功时按绑定设备跳转
     */
    private void tryNavigate() {
        // 如果接口还没返回，继续等待（兜底机制会在 3 秒后强制放行）
        if (!readyToNavigate && !responseReceived && !responseFailed) {
            // Returns early only while all three flags are false; once readyToNavigate is true it
            // goes on even before a response arrives.
            return;
        }

        if (navigated) {
            return;
        }

        // Claimed before branching so that a query callback arriving afterwards sees navigated and
        // stays out.
        navigated = true;

        // 如果接口失败，跳转到首页
        if (responseFailed) {
            // 查询失败，同样先尝试本地恢复
            if (!tryAutoBindLastDevice()) {
                navigateToMain(false);
            }
            finish();
            return;
        }

        // 如果接口成功，按绑定设备跳转
        if (responseReceived) {
            // A null or empty list means nothing is bound, so onboarding starts without the resume
            // extra; otherwise element 0 is checked against the saved gate.
            if (boundDevices != null && boundDevices.size() > 0) {
                // 有绑定设备：校验本地记录或进入首页
                if (!checkBoundDevice(((BoundDevice) boundDevices.get(0)).device_uuid)) {
                    // 进入首页
                    navigateToMain(false);
                }
            } else {
                // 没有绑定设备：启动 CHIPToolActivity
                navigateToChipTool(false);
            }
            finish();
        }
    }
}
