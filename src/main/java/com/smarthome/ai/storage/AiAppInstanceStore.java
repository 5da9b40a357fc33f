package com.smarthome.ai.storage;

import android.text.TextUtils;

import com.smarthome.appinstance.AppInstanceStore;

import app.callback3.ServerRegion;

/**
 * Stores the `appInstanceId` per [ServerRegion] by delegating to [AppInstanceStore].
 * Thread-safe singleton.
 */
public class AiAppInstanceStore {
    /**
     * volatile is needed for the double-checked lock so that no thread sees a partly built
     * instance.
     */
    private static volatile AiAppInstanceStore sInstance;

    private AiAppInstanceStore() {}

    public static AiAppInstanceStore getInstance() {
        if (sInstance == null) {
            synchronized (AiAppInstanceStore.class) {
                if (sInstance == null) sInstance = new AiAppInstanceStore();
            }
        }
        return sInstance;
    }

    public void save(ServerRegion region, String appInstanceId) {
        AppInstanceStore.getInstance().save(region, appInstanceId);
    }

    /** Returns the stored id, or null when none is stored. */
    public String get(ServerRegion region) {
        String s = AppInstanceStore.getInstance().get(region);
        // An empty string from the underlying store is reported as null, so callers only have to
        // check for null.
        return TextUtils.isEmpty(s) ? null : s;
    }

    public void clear(ServerRegion region) {
        AppInstanceStore.getInstance().clear(region);
    }
}
