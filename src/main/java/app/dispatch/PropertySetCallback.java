/*
 * Handles the result of a property write from LightControlActivity: kind 0 is the temperature
 * write, any other kind the colour write. The matching pending flag is cleared on success, failure
 * and error alike, and the stored runnable runs only when the first result reports code 0.
 */
package app.dispatch;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.light.LightControlActivity;
import com.smarthome.spec.bean.PropertyResult;

import app.callback2.ListCallback;

import java.util.List;

/**
 * 属性设置的回调
 */
public final class PropertySetCallback implements ListCallback {
    public final int kind;

    public final Runnable callback;

    public final LightControlActivity activity;

    public PropertySetCallback(LightControlActivity activity, Runnable runnable, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = runnable;
    }

    @Override
    public final void onError(Throwable error) {
        LightControlActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Clearing temperaturePending means PropertyPollCallback again treats temperature
                // changes that do not match pendingTemp as external.
                activity.temperaturePending = false;
                t0_2.k(R.string.ble_operation_failed);
                break;
            default:
                activity.colorPending = false;
                t0_2.k(R.string.ble_operation_failed);
                break;
        }
    }

    @Override
    public final void onResponse(List data) {
        Runnable runnable = callback;
        LightControlActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.temperaturePending = false;
                // Only the first result's code is checked; a non-zero code passes
                // ble_operation_failed to t0_2.k and skips the runnable.
                if (((PropertyResult) data.get(0)).code != 0) {
                    t0_2.k(R.string.ble_operation_failed);
                    break;
                } else {
                    runnable.run();
                    break;
                }
            default:
                activity.colorPending = false;
                if (((PropertyResult) data.get(0)).code != 0) {
                    t0_2.k(R.string.ble_operation_failed);
                    break;
                } else {
                    runnable.run();
                    break;
                }
        }
    }
}
