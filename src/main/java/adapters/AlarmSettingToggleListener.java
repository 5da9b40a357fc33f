/*
 * Turns a user toggle of one of two settings switches into a property write. Mode 0 writes a
 * boolean with arguments 6 and 9, and any other mode uses 6 and 10, in both cases with the new
 * switch state. Each request goes through ActionSender.setProperties with a CallbackDispatcher
 * that receives a FlagSetter and a SwitchRestorer built from the same activity, state and mode.
 */
package adapters;

import android.widget.CompoundButton;

import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;

import app.callback.CallbackDispatcher;
import app.callbacks.ActionSender;

import java.util.ArrayList;

public final class AlarmSettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final AlarmSettingActivity activity;
    /**
     * The shared slot that holds this listener, passed on to SwitchRestorer.
     */
    public final CompoundButton.OnCheckedChangeListener[] listeners;

    public AlarmSettingToggleListener(AlarmSettingActivity alarmSettingActivity, CompoundButton.OnCheckedChangeListener[] listeners, int mode) {
        this.mode = mode;
        this.activity = alarmSettingActivity;
        this.listeners = listeners;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener[] listeners = this.listeners;
        AlarmSettingActivity alarmSettingActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // Only changes made by touch send a request; setChecked called from code reaches
                // this listener with isPressed false and does nothing.
                if (compoundButton.isPressed()) {
                    FlagSetter flagSetter = new FlagSetter(alarmSettingActivity, isChecked, 0);
                    SwitchRestorer switchRestorer = new SwitchRestorer(alarmSettingActivity, isChecked, listeners, 0);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new SetPropertiesRequest.BoolParam(com.bumptech.glide.e.d, 6, 9, isChecked));

                    ActionSender.setProperties(arrayList, new CallbackDispatcher(alarmSettingActivity, switchRestorer, flagSetter, 24));
                }
                break;
            }
            // Handles mode 1 and any other value besides 0.
            default: {
                if (compoundButton.isPressed()) {
                    FlagSetter flagSetter = new FlagSetter(alarmSettingActivity, isChecked, 1);
                    SwitchRestorer switchRestorer = new SwitchRestorer(alarmSettingActivity, isChecked, listeners, 1);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new SetPropertiesRequest.BoolParam(com.bumptech.glide.e.d, 6, 10, isChecked));
                    ActionSender.setProperties(arrayList, new CallbackDispatcher(alarmSettingActivity, switchRestorer, flagSetter, 22));
                }
                break;
            }
        }
    }
}
