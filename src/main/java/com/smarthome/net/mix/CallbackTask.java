/*
 * Delivers one Retrofit callback as a Runnable, so that SmartHomeCall can hand it to an executor;
 * the integer kind chosen at construction picks the callback method.
 */
package com.smarthome.net.mix;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class CallbackTask<T> implements Runnable {

    public final int kind;
    public final Callback callback;
    public final Call call;
    public final Object result;

    public CallbackTask(Callback callback, Call call, Object result, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.call = call;
        this.result = result;
    }

    @Override
    public final void run() {
        // Kind 0 passes result as a Throwable and kind 1 as a Response; any other kind wraps
        // result, cast to Exception, in an IOException before calling onFailure.
        switch (kind) {
            case 0: {
                callback.onFailure(call, (Throwable) result);
                return;
            }
            case 1: {
                callback.onResponse(call, (Response) result);
                return;
            }
            default: {
                callback.onFailure(call, new IOException("Failed to process response", (Exception) result));
                return;
            }
        }
    }
}
