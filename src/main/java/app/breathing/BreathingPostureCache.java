package app.breathing;

import app.compat.AmbientPrefsHolder;
import app.advice.AdviceCallback;

import com.smarthome.net.bean.BreathingPostureAdvice;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** Memory cache for breathing posture advice, with the keys in flight and their waiting callbacks. */
public final class BreathingPostureCache {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    public static volatile BreathingPostureCache instance;
    // Stored when a successful response carried no advice for the requested key.
    public static final BreathingPostureAdvice EMPTY_ADVICE = new BreathingPostureAdvice();

    // key -> advice (EMPTY_ADVICE when the response had none).
    public final HashMap<String, BreathingPostureAdvice> adviceByKey = new HashMap<>();
    // Keys with a request currently in flight.
    public final HashSet<String> pendingKeys = new HashSet<>();
    // key -> callbacks waiting for the result.
    public final HashMap<String, List<AdviceCallback>> callbacksByKey = new HashMap<>();
    // Results fetched under another generation are ignored.
    public int generation;

    /**
     * Scopes keys per user: user id 42 and "r1" give "42|r1".
     */
    public static String cacheKey(String s) {
        return AmbientPrefsHolder.ambientPrefs.getUid() + "|" + s;
    }

    public static BreathingPostureCache getInstance() {
        BreathingPostureCache result = instance;
        if (result == null) {
            synchronized (BreathingPostureCache.class) {
                result = instance;
                if (result == null) {
                    instance = result = new BreathingPostureCache();
                }
            }
        }
        return result;
    }

    /**
     * Stale generations are ignored. Waiting callbacks get null, outside the lock, and one
     * callback throwing does not stop the rest.
     */
    public void failFetch(int currentFetchGen, String reportUuid) {
        List<AdviceCallback> endCallbacks;
        synchronized (this) {
            if (currentFetchGen != generation) {
                return;
            }
            pendingKeys.remove(reportUuid);
            endCallbacks = callbacksByKey.remove(reportUuid);
        }
        if (endCallbacks == null) {
            return;
        }
        for (AdviceCallback callback : endCallbacks) {
            try {
                callback.onAdvice(null);
            } catch (Throwable ignored) {
            }
        }
    }
}
