/*
 * Puts one of an alarm screen's switches back to the opposite of the given state without firing
 * its listener again, the primary switch for kind 0 and the secondary one for any other kind.
 */
package adapters;

import android.widget.CompoundButton;

import com.smarthome.alarm.AlarmSettingActivity;

public final class SwitchRestorer implements Runnable {
    public final int kind;
    public final AlarmSettingActivity activity;
    public final boolean enabled;
    public final CompoundButton.OnCheckedChangeListener[] listeners;

    public SwitchRestorer(AlarmSettingActivity alarmSettingActivity, boolean z, CompoundButton.OnCheckedChangeListener[] onCheckedChangeListenerArr, int i) {
        this.kind = i;
        this.activity = alarmSettingActivity;
        this.enabled = z;
        this.listeners = onCheckedChangeListenerArr;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AlarmSettingActivity alarmSettingActivity = this.activity;
                // Removing the listener first means setChecked does not fire it, and both branches
                // then restore listeners[0], so the array must hold at least one element.
                alarmSettingActivity.primarySwitch.setOnCheckedChangeListener(null);
                alarmSettingActivity.primarySwitch.setChecked(!this.enabled);
                alarmSettingActivity.primarySwitch.setOnCheckedChangeListener(this.listeners[0]);
                return;
            default:
                AlarmSettingActivity alarmSettingActivity2 = this.activity;
                alarmSettingActivity2.secondarySwitch.setOnCheckedChangeListener(null);
                alarmSettingActivity2.secondarySwitch.setChecked(!this.enabled);
                alarmSettingActivity2.secondarySwitch.setOnCheckedChangeListener(this.listeners[0]);
                return;
        }
    }
}
