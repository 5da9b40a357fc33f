/*
 * Gets an app_instance_id from the server for the current user and keeps one per region code in
 * AppInstanceStore. ensureRegisteredAsync makes its cheap checks on the calling thread and claims
 * a region:user key under REGISTER_LOCK. It then runs the POST on AppExecutors.executor and
 * handles the result on the Android main thread. The key is released when the request ends, so a
 * later call tries again if nothing was stored.
 */
package com.smarthome.appinstance;

import android.text.TextUtils;

import com.bumptech.glide.c_2;
import com.welvetra.recall.android.net.base.BaseResponse;

import app.compat.AmbientPrefsHolder;
import app.compat.AppExecutors;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.network.ServiceLocator;

import app.callback3.RegionHelper;
import app.callback3.ServerRegion;

/**
 * app_instance_id 客户端管理 Repository.
 *
 * <p>对外入口:
 * <ul>
 *   <li>{@link #ensureRegisteredAsync()} — 自动判断是否需要注册</li>
 *   <li>{@link #clearCurrentRegion()} — 清掉当前 region 的缓存 id</li>
 *   <li>{@link #getCurrentRegionAppInstanceIdOrEmpty()} — 读取当前 region 的 id</li>
 * </ul>
 *
 * <p>注册触发条件(同时满足才会发起 POST):
 * <ol>
 *   <li>{@code userUuid > 0}</li>
 *   <li>当前 region 下没有缓存的 app_instance_id</li>
 *   <li>同一 (region, userUuid) 组合当前没有进行中的注册</li>
 * </ol>
 */
public class AppInstanceRepository {

    private static final String TAG = "AppInstanceRepository";

    private AppInstanceRepository() {
    }

    /**
     * Returns "" when the current region has no stored id, and never returns null.
     */
    public static String getCurrentRegionAppInstanceIdOrEmpty() {
        return AppInstanceStore.getInstance().getOrEmpty(RegionHelper.getCurrentRegion());
    }

    // -------- 去重 & 触发 --------

    /** 正在注册中的 "region:userUuid", 避免重复请求 */
    private static String registeringKey;

    private static final Object REGISTER_LOCK = new Object();

    public static void ensureRegisteredAsync() {
        ensureRegisteredAsync(AmbientPrefsHolder.ambientPrefs.getUid());
    }

    public static void ensureRegisteredAsync(long userUuid) {
        if (userUuid <= 0L) {
            return;
        }
        ServerRegion region = RegionHelper.getCurrentRegion();
        // A stored, non-empty id for this region ends the call. This check runs outside the lock.
        if (!TextUtils.isEmpty(AppInstanceStore.getInstance().get(region))) {
            return;
        }
        // The key joins the region code and the user id. For example, region code X and user 42
        // give "X:42".
        String scopedKey = region.getServerRegionCode() + ":" + userUuid;
        synchronized (REGISTER_LOCK) {
            // Only one key is held at a time. A second call with the same key returns here, while
            // a call with a different key replaces the held key.
            if (scopedKey.equals(registeringKey)) {
                return;
            }
            // doFinally releases this claim whether the request succeeds, fails or is disposed.
            registeringKey = scopedKey;
        }
        ((AppInstanceService) ServiceLocator.getInstance().create(AppInstanceService.class))
                .registerAppInstance(userUuid)
                .subscribeOn(Schedulers.from(AppExecutors.executor))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> clearRegisteringKey(scopedKey))
                .subscribe(resp -> handleRegisterResponse(region, resp),
                        e -> c_2.F(TAG, "register app_instance_id failed", e));
    }

    /**
     * region is the one captured when the request was sent, so the id is saved under that region
     * even if the current region has changed since.
     */
    public static void handleRegisterResponse(ServerRegion region,
                                               BaseResponse<AppInstanceDto> resp) {
        // A null response, a result_code other than "SUCCESS", missing data or an empty id is
        // logged and nothing is stored. The next ensureRegisteredAsync call then requests again.
        if (resp == null || !"SUCCESS".equals(resp.result_code)
                || resp.data == null || TextUtils.isEmpty(resp.data.app_instance_id)) {
            c_2.E(TAG, "register app_instance_id business failed: "
                    + (resp == null ? "null" : resp.result_code));
            return;
        }
        AppInstanceStore.getInstance().save(region, resp.data.app_instance_id);
    }

    public static void onRegisterFailure(Throwable e) {
        c_2.F(TAG, "register app_instance_id failed", e);
    }

    /** 清掉当前 region 的缓存 id */
    public static void clearCurrentRegion() {
        // After this, the next ensureRegisteredAsync call with a positive user id sends a new
        // registration.
        AppInstanceStore.getInstance().clear(RegionHelper.getCurrentRegion());
    }

    private static void clearRegisteringKey(String scopedKey) {
        synchronized (REGISTER_LOCK) {
            // The key is cleared only if it is still this request's. If a request for another key
            // has taken registeringKey, that claim stays.
            if (scopedKey.equals(registeringKey)) {
                registeringKey = null;
            }
        }
    }

}
