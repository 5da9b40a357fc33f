/*
 * Forwards a checked-state change on CreateLightSleepAlarmActivity to a refresh method chosen by
 * mode: 0 refreshes the snooze controls and any other mode refreshes the light controls. The
 * boolean passed in is never used, so neither refresh receives the new checked value.
 */
package adapters;

import android.widget.CompoundButton;

import com.smarthome.alarm.CreateLightSleepAlarmActivity;

public final class LightSleepAlarmCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction; any value other than 0 selects the light refresh.
     */
    public final int mode;
    public final CreateLightSleepAlarmActivity target;

    public LightSleepAlarmCheckedListener(CreateLightSleepAlarmActivity createLightSleepAlarmActivity, int i) {
        this.mode = i;
        this.target = createLightSleepAlarmActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CreateLightSleepAlarmActivity createLightSleepAlarmActivity = this.target;
        switch (this.mode) {
            case 0:
                int i = CreateLightSleepAlarmActivity.DEFAULT_INITIAL_VALUE;
                createLightSleepAlarmActivity.updateSnoozeControls();
                return;
            default:
                createLightSleepAlarmActivity.updateLightControls();
                return;
        }
    }
}
