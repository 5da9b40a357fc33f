package app.tasks;

import androidx.preference.d0_2;

import com.smarthome.my.KnobScreenSettingsActivity;

/**
 * Both types do the same thing: set the timeout seek bar to pendingValue. The bar then shows the
 * stored value rather than an unsaved drag.
 */
public final class KnobScreenProgressRunnable implements Runnable {
    public final int type;
    public final d0_2 holder;

    public KnobScreenProgressRunnable(d0_2 holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                KnobScreenSettingsActivity knobScreenSettingsActivity = (KnobScreenSettingsActivity) this.holder.b;
                knobScreenSettingsActivity.timeoutSeekBar.setProgress(knobScreenSettingsActivity.pendingValue);
                return;
            default:
                KnobScreenSettingsActivity knobScreenSettingsActivity2 = (KnobScreenSettingsActivity) this.holder.b;
                knobScreenSettingsActivity2.timeoutSeekBar.setProgress(knobScreenSettingsActivity2.pendingValue);
                return;
        }
    }
}
