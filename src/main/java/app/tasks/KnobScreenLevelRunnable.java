package app.tasks;

import androidx.preference.d0_2;

import com.smarthome.my.KnobScreenSettingsActivity;

/**
 * Types 0 and 2 store the level, clamped by clampPercent, as pendingValue. Type 1 sends the level
 * as a uint8 property.
 */
public final class KnobScreenLevelRunnable implements Runnable {
    public final int type;
    public final d0_2 holder;
    public final short level;

    public KnobScreenLevelRunnable(d0_2 holder, short level, int type) {
        this.type = type;
        this.holder = holder;
        this.level = level;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        short level = this.level;
        d0_2 holder = this.holder;
        switch (type) {
            case 0:
                holder.getClass();
                ((KnobScreenSettingsActivity) holder.b).pendingValue = KnobScreenSettingsActivity.clampPercent(level);
                return;
            case 1:
                KnobScreenSettingsActivity knobScreenSettingsActivity = (KnobScreenSettingsActivity) holder.b;
                // Two follow-ups are handed over: a type 2 runnable that stores the level, and a
                // progress runnable that moves the seek bar back to pendingValue.
                KnobScreenSettingsActivity.sendUint8Property(knobScreenSettingsActivity, level, new KnobScreenLevelRunnable(holder, level, 2), new KnobScreenProgressRunnable(holder, 1));
                return;
            default:
                holder.getClass();
                ((KnobScreenSettingsActivity) holder.b).pendingValue = KnobScreenSettingsActivity.clampPercent(level);
                return;
        }
    }
}
