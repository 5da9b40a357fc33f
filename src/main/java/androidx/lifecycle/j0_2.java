package androidx.lifecycle;

import android.widget.CompoundButton;

import com.smarthome.automation.LightAutomationActivity;

import adapters.Alarm;
import adapters.AlarmListAdapter;

/**
 * The outcome actions of a switch whose change is sent to the device. Built from an alarm row it
 * applies an accepted change (the alarm list then reports the change when it closes); built from a
 * switch, or from the automation screen for its enable switch, it puts a refused change back
 * without firing the switch's listener, which is restored from the shared array.
 */
public final class j0_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final boolean checked;

    public j0_2(AlarmListAdapter adapter, Alarm alarm, boolean checked) {
        this.kind = 0;
        this.owner = adapter;
        this.extra = alarm;
        this.checked = checked;
    }

    public j0_2(Object owner, boolean checked, CompoundButton.OnCheckedChangeListener[] listeners) {
        this.kind = owner instanceof LightAutomationActivity ? 2 : 1;
        this.owner = owner;
        this.extra = listeners;
        this.checked = checked;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ((Alarm) this.extra).setEnabled(this.checked);
                ((AlarmListAdapter) this.owner).alarmActivity.dataChanged = true;
                return;
            }
            case 1:
                revert((CompoundButton) this.owner);
                return;
            default:
                revert(((LightAutomationActivity) this.owner).enableSwitch);
                return;
        }
    }

    private void revert(CompoundButton button) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(!this.checked);
        button.setOnCheckedChangeListener(((CompoundButton.OnCheckedChangeListener[]) this.extra)[0]);
    }
}
