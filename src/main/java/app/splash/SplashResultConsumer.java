/*
 * Routes the outcome of an RxJava device query on the splash screen to one of two static
 * SplashActivity handlers, with one instance per role: kind 0 for the success consumer, any other
 * kind for the error consumer.
 */
package app.splash;

import com.smarthome.SplashActivity;
import com.smarthome.net.base.BaseArrayResponse;

import io.reactivex.rxjava3.functions.Consumer;

// Hands the device query response (kind 0) or its error (any other kind) to SplashActivity.
public final class SplashResultConsumer implements Consumer {

    public final SplashActivity activity;
    public final int kind;

    public SplashResultConsumer(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // The cast follows the kind, so a kind 0 consumer fed a Throwable throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                SplashActivity.onDevicesQueried(activity, (BaseArrayResponse) value);
                break;
            default:
                SplashActivity.onDeviceQueryError(activity, (Throwable) value);
                break;
        }
    }
}
