package app.core;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.bluetooth.BluetoothSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;

import java.util.List;

import app.callback2.ListCallback;

/**
 * The answer to one Bluetooth settings switch (code 1 the main switch, 2 the secondary one):
 * once the device took the value the success action runs on the screen, otherwise the error toast
 * is shown and the switch is put back.
 */
public final class ActivityHost implements ListCallback {
    public final BluetoothSettingsActivity activity;
    public final Runnable onSuccess;
    public final Runnable onFailure;
    public final int code;

    public ActivityHost(BluetoothSettingsActivity activity, Runnable onSuccess, Runnable onFailure, int code) {
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.code = code;
    }

    @Override
    public final void onResponse(List list) {
        if (list != null && !list.isEmpty() && ((PropertyResult) list.get(0)).code == 0) {
            activity.runOnUiThread(onSuccess);
        } else {
            fail();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        fail();
    }

    private void fail() {
        t0_2.k(2131952408);
        activity.runOnUiThread(onFailure);
    }
}
