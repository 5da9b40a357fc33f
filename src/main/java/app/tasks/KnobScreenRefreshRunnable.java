/*
 * Queued on the UI thread by KnobScreenPropertyCallback after a non-initial request goes wrong:
 * type 0 for a failed result and type 1 for an error. Both types end the same way, by calling
 * updateSeekBarState on the callback's activity.
 */
package app.tasks;

import com.smarthome.my.KnobScreenSettingsActivity;

public final class KnobScreenRefreshRunnable implements Runnable {
    public final int type;
    public final KnobScreenPropertyCallback callback;

    public KnobScreenRefreshRunnable(KnobScreenPropertyCallback knobScreenPropertyCallback, int type) {
        this.type = type;
        this.callback = knobScreenPropertyCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KnobScreenPropertyCallback knobScreenPropertyCallback = this.callback;
        int type = this.type;
        knobScreenPropertyCallback.getClass();
        switch (type) {
            case 0:
                int[] timeoutOptions = KnobScreenSettingsActivity.TIMEOUT_OPTIONS;
                KnobScreenSettingsActivity knobScreenSettingsActivity = knobScreenPropertyCallback.activity;
                // Nothing is reverted here beyond refreshing the seek bar state from the
                // activity's current fields.
                knobScreenSettingsActivity.updateSeekBarState();
                return;
            default:
                int[] timeoutOptions2 = KnobScreenSettingsActivity.TIMEOUT_OPTIONS;
                KnobScreenSettingsActivity knobScreenSettingsActivity2 = knobScreenPropertyCallback.activity;
                knobScreenSettingsActivity2.updateSeekBarState();
                return;
        }
    }
}
