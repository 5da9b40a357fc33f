/*
 * Forwards a checked-state change on CreateAlarmActivity to one of two refresh methods, chosen by
 * the mode fixed at construction: mode 0 calls updateSnoozeControls and every other mode calls
 * updateLightControls. The boolean passed in is never used, so neither refresh receives the new
 * checked value.
 */
package adapters;

import android.widget.CompoundButton;

import com.smarthome.alarm.CreateAlarmActivity;

public final class AlarmActivityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Any value other than 0 selects the light-controls refresh.
     */
    public final int mode;
    public final CreateAlarmActivity target;

    public AlarmActivityCheckedListener(CreateAlarmActivity createAlarmActivity, int i) {
        this.mode = i;
        this.target = createAlarmActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CreateAlarmActivity createAlarmActivity = this.target;
        switch (this.mode) {
            case 0:
                int i = CreateAlarmActivity.DEFAULT_INITIAL_VALUE;
                createAlarmActivity.updateSnoozeControls();
                return;
            default:
                createAlarmActivity.updateLightControls();
                return;
        }
    }
}
