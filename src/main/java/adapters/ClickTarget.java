/*
 * Pairs a CreateLightSleepAlarmActivity with a mode number; the click listener passes mode 0 for
 * the sleep-window picker and mode 1 for the advance-light picker to showValuePicker.
 */
package adapters;

import com.smarthome.alarm.CreateLightSleepAlarmActivity;

public final class ClickTarget {
    public final int mode;
    public final CreateLightSleepAlarmActivity target;

    public ClickTarget(CreateLightSleepAlarmActivity createLightSleepAlarmActivity, int i) {
        this.mode = i;
        this.target = createLightSleepAlarmActivity;
    }
}
