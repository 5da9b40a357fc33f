/*
 * Finishes one breathing-posture-advice fetch against BreathingPostureCache, and kind picks the
 * path. Kind 0 takes the response, stores the advice under the report uuid and wakes the callbacks
 * waiting on that uuid. Any other kind takes the error, logs it and ends the fetch through
 * failFetch. Both paths compare the generation captured at construction with the cache's current
 * one and drop the result on a mismatch, so a fetch started under an older generation changes
 * nothing.
 */
package app.breathing;

import app.advice.AdviceCallback;

import com.smarthome.net.bean.BreathingPostureAdvice;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Map;

public final class FetchCallback implements Consumer {
    public final int kind;
    public final BreathingPostureCache cache;
    public final String reportUuid;
    public final String postureKey;
    public final int generation;

    public FetchCallback(BreathingPostureCache cache, String reportUuid, String postureKey, int generation, int kind) {
        this.kind = kind;
        this.cache = cache;
        this.reportUuid = reportUuid;
        this.postureKey = postureKey;
        this.generation = generation;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                final BreathingPostureCache cache = this.cache;
                final String reportUuid = this.reportUuid;
                final String postureKey = this.postureKey;
                final int generation = this.generation;
                final BaseResponse baseResponse = (BaseResponse) obj;

                BreathingPostureAdvice breathingPostureAdvice = null;
                // Only a non-null response whose result_code is "SUCCESS" and whose data map is
                // non-null gets stored; every other response falls through to failFetch, which
                // hands null to the waiters.
                if (baseResponse != null && "SUCCESS".equals(baseResponse.result_code)) {
                    final Map<String, BreathingPostureAdvice> map = (Map<String, BreathingPostureAdvice>) baseResponse.data;
                    if (map != null) {
                        final BreathingPostureAdvice advice = map.get(postureKey);
                        List list;
                        // Cache state changes under the cache's monitor, the same lock failFetch
                        // takes, and the callbacks run after it is released so none of them runs
                        // while the lock is held.
                        synchronized (cache) {
                            if (generation != cache.generation) {
                                return;
                            }
                            breathingPostureAdvice = advice;
                            // A missing entry is stored as EMPTY_ADVICE, so the key reads as
                            // fetched with no advice rather than as never fetched.
                            if (breathingPostureAdvice == null) {
                                breathingPostureAdvice = BreathingPostureCache.EMPTY_ADVICE;
                            }
                            cache.adviceByKey.put(reportUuid, breathingPostureAdvice);
                            cache.pendingKeys.remove(reportUuid);
                            list = cache.callbacksByKey.remove(reportUuid);
                        }
                        if (list == null) {
                            return;
                        }
                        // Waiters get the raw map value, which is null when the response had no
                        // entry for postureKey. Each callback's exception is swallowed so the
                        // remaining callbacks still run.
                        for (Object next : list) {
                            try {
                                ((AdviceCallback) next).onAdvice(advice);
                            } catch (Throwable ignored) {
                            }
                        }
                        return;
                    }
                }
                cache.failFetch(generation, reportUuid);
                break;
            default:
                // Error path: obj is the Throwable from the failed request, and it is logged with
                // the report uuid before the fetch is ended.
                Throwable error = (Throwable) obj;
                BreathingPostureCache owner = this.cache;
                com.bumptech.glide.c_2.n("BreathingPostureAdviceCache", "fetch breathing-posture-advice failed, reportUuid=" + this.reportUuid, error);
                owner.failFetch(this.generation, this.postureKey);
                break;
        }
    }
}
