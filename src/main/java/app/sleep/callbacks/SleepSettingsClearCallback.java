/*
 * Reply handler for a byte setting written to the device from the settings screen. Mode 0 tracks
 * pendingRequestCode, and every other mode tracks pendingValue. Both show a hint on error, on a
 * null or empty reply, or when the first result's code is not 0. On success, the pending field is
 * reset to -1 only if it still holds the sent value; SleepSettingsTouchListener reads -1 as
 * nothing left to send.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;

import java.util.List;

import app.callback2.ListCallback;

public final class SleepSettingsClearCallback implements ListCallback {
    public final int mode;
    public final byte value;
    public final SleepSettingsActivity activity;

    public SleepSettingsClearCallback(SleepSettingsActivity sleepSettingsActivity, byte value, int mode) {
        this.mode = mode;
        this.activity = sleepSettingsActivity;
        this.value = value;
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.mode) {
            case 0:
                SleepSettingsActivity.showHint(this.activity);
                return;
            default:
                SleepSettingsActivity.showHint(this.activity);
                return;
        }
    }

    @Override
    public final void onResponse(List list) {
        switch (this.mode) {
            case 0: {
                SleepSettingsActivity activity = this.activity;
                if (list != null && !list.isEmpty()) {
                    if (((PropertyResult) list.get(0)).code == 0) {
                        // Masking with 0xff turns the signed byte back into 0..255, so values
                        // above 127 still match; for example, byte -56 becomes 200 and equals a
                        // pending 200.
                        int sentValue = this.value & 0xff;
                        // Clear the pending value unless a newer one was queued meanwhile
                        if (activity.pendingRequestCode == sentValue) {
                            activity.pendingRequestCode = -1;
                        }
                    } else {
                        SleepSettingsActivity.showHint(activity);
                    }
                } else {
                    SleepSettingsActivity.showHint(activity);
                }
                return;
            }
            default: {
                SleepSettingsActivity activity = this.activity;
                if (list != null && !list.isEmpty()) {
                    // Only the first PropertyResult is checked; any further results are ignored.
                    if (((PropertyResult) list.get(0)).code == 0) {
                        int sentValue = this.value & 0xff;
                        if (activity.pendingValue == sentValue) {
                            activity.pendingValue = -1;
                        }
                    } else {
                        SleepSettingsActivity.showHint(activity);
                    }
                } else {
                    SleepSettingsActivity.showHint(activity);
                }
                return;
            }
        }
    }
}
