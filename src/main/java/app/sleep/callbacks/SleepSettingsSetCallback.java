/*
 * Reply handler for a boolean switch write from the settings screen. Mode 0 serves fadeSwitch,
 * mode 1 dndSwitch, and other modes scheduleSwitch. On an error, an empty reply or a non-zero
 * first result code, it calls t0_2.k with the same resource and sets the switch to the opposite of
 * the sent value; for dndSwitch, setControlsEnabled follows the reverted state. On success, mode 1
 * stores the value in loaded and the default branch stores it in synced, while mode 0 stores
 * nothing.
 */
package app.sleep.callbacks;

import androidx.appcompat.widget.SwitchCompat;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;

import java.util.List;

import app.callback2.ListCallback;

public final class SleepSettingsSetCallback implements ListCallback {
    public final int mode;
    public final boolean enabled;
    public final SleepSettingsActivity activity;

    public SleepSettingsSetCallback(SleepSettingsActivity sleepSettingsActivity, boolean enabled, int mode) {
        this.mode = mode;
        this.activity = sleepSettingsActivity;
        this.enabled = enabled;
    }

    @Override
    public final void onError(Throwable throwable) {
        boolean enabled = this.enabled;
        SleepSettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                t0_2.k(2131952408);
                // This setChecked comes from code rather than a tap, so
                // SleepSettingsSwitchListener's isPressed check keeps the revert from being
                // written back to the device.
                activity.fadeSwitch.setChecked(!enabled);
                return;
            }
            case 1: {
                t0_2.k(2131952408);
                SwitchCompat switchCompat = activity.dndSwitch;
                boolean reverted = !enabled;
                switchCompat.setChecked(reverted);
                // The controls follow the reverted switch; for example, a failed write of true
                // leaves the switch off and calls setControlsEnabled(false).
                activity.setControlsEnabled(reverted);
                return;
            }
            default: {
                t0_2.k(2131952408);
                activity.scheduleSwitch.setChecked(!enabled);
                return;
            }
        }
    }

    @Override
    public final void onResponse(List list) {
        // An empty reply is handled as a failed write.
        if (list.isEmpty()) {
            onError(null);
            return;
        }
        boolean enabled = this.enabled;
        SleepSettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Only the first result is read.
                if (((PropertyResult) list.get(0)).code != 0) {
                    t0_2.k(2131952408);
                    activity.fadeSwitch.setChecked(!enabled);
                }
                return;
            case 1:
                if (((PropertyResult) list.get(0)).code != 0) {
                    t0_2.k(2131952408);
                    SwitchCompat switchCompat = activity.dndSwitch;
                    boolean reverted = !enabled;
                    switchCompat.setChecked(reverted);
                    activity.setControlsEnabled(reverted);
                } else {
                    // Only a confirmed write updates loaded; a failure leaves its earlier value in
                    // place.
                    activity.loaded = enabled;
                }
                return;
            default:
                if (((PropertyResult) list.get(0)).code != 0) {
                    t0_2.k(2131952408);
                    activity.scheduleSwitch.setChecked(!enabled);
                } else {
                    // As with loaded, synced changes only after the device confirms the write.
                    activity.synced = enabled;
                }
                return;
        }
    }
}
