/*
 * Switch listener for three boolean settings, chosen by mode, each written as one BoolParam
 * through ActionSender.setProperties. Mode 0 writes property 10/11 after calling
 * setControlsEnabled with the new state. Mode 1 writes 10/14 after updateVolumeControls, and other
 * modes write 10/17. Each reply goes to a SleepSettingsSetCallback whose mode differs from this
 * one (0 maps to 1, 1 to 2, the rest to 0), so a failed write reverts the matching switch.
 */
package app.sleep.callbacks;

import android.widget.CompoundButton;

import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;

import app.callbacks.ActionSender;

public final class SleepSettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SleepSettingsActivity activity;

    public SleepSettingsSwitchListener(SleepSettingsActivity sleepSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = sleepSettingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SleepSettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // The controls follow the switch at once, even for changes made from code, before
                // any write is attempted.
                activity.setControlsEnabled(isChecked);
                // Only user-initiated changes are sent to the device
                if (compoundButton.isPressed()) {
                    ArrayList list = new ArrayList<>();
                    list.add(new SetPropertiesRequest.BoolParam(com.bumptech.glide.e.d, 10, 11, isChecked));
                    ActionSender.setProperties(list, new SleepSettingsSetCallback(activity, isChecked, 1));
                }
                return;
            }
            case 1:
                // updateVolumeControls gets both switch states, dndSwitch first and this switch's
                // new state second.
                activity.updateVolumeControls(activity.dndSwitch.isChecked(), isChecked);
                if (compoundButton.isPressed()) {
                    ArrayList list = new ArrayList<>();
                    list.add(new SetPropertiesRequest.BoolParam(com.bumptech.glide.e.d, 10, 14, isChecked));
                    ActionSender.setProperties(list, new SleepSettingsSetCallback(activity, isChecked, 2));
                }
                return;
            default: {
                if (compoundButton.isPressed()) {
                    ArrayList list = new ArrayList<>();
                    list.add(new SetPropertiesRequest.BoolParam(com.bumptech.glide.e.d, 10, 17, isChecked));
                    ActionSender.setProperties(list, new SleepSettingsSetCallback(activity, isChecked, 0));
                }
                return;
            }
        }
    }
}
