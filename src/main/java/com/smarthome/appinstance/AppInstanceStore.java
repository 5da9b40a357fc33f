/*
 * Persists app_instance_id values per server region in the PrefStore named SP_NAME, behind a
 * lazily created singleton. Reads treat a missing or empty value as absent. save ignores a null
 * region or an empty id, so such values are never written.
 */
package com.smarthome.appinstance;

import android.text.TextUtils;

import app.callback3.PrefStore;
import app.callback3.ServerRegion;

/**
 * app_instance_id 本地持久化存储
 *
 * <p>Key 规则: "app_instance_id_" + {@link ServerRegion#getServerRegionCode()}
 */
public class AppInstanceStore {

    private static final String SP_NAME = "ai_chat_instance";
    private static final String KEY_PREFIX = "app_instance_id_";
    /**
     * volatile ensures that getInstance's unlocked first check sees only a fully constructed
     * instance.
     */
    private static volatile AppInstanceStore sInstance;

    private final PrefStore mSp;

    private AppInstanceStore() {
        mSp = PrefStore.getInstance(SP_NAME);
    }

    public static AppInstanceStore getInstance() {
        // The outer test skips locking once the store exists. The inner test stops two threads
        // that both saw null from creating two stores.
        if (sInstance == null) {
            synchronized (AppInstanceStore.class) {
                if (sInstance == null) {
                    sInstance = new AppInstanceStore();
                }
            }
        }
        return sInstance;
    }

    private static String key(ServerRegion region) {
        return KEY_PREFIX + region.getServerRegionCode();
    }

    /** 获取指定 region 下的 app_instance_id, 不存在返回 null */
    public String get(ServerRegion region) {
        if (region == null) {
            return null;
        }
        String k = key(region);
        // contains is checked first, so an absent key gives null whatever getString would return
        // for it.
        if (!mSp.prefs.contains(k)) {
            return null;
        }
        String value = mSp.getString(k);
        return TextUtils.isEmpty(value) ? null : value;
    }

    /** 获取指定 region 下的 app_instance_id, 不存在返回空字符串 */
    public String getOrEmpty(ServerRegion region) {
        String value = get(region);
        return value != null ? value : "";
    }

    /** 保存到指定 region */
    public void save(ServerRegion region, String instanceId) {
        if (region == null || TextUtils.isEmpty(instanceId)) {
            return;
        }
        // Any id already stored for this region is replaced.
        mSp.putString(key(region), instanceId);
    }

    /** 清除指定 region 的缓存 */
    public void clear(ServerRegion region) {
        if (region == null) {
            return;
        }
        mSp.removeKey(key(region));
    }
}
