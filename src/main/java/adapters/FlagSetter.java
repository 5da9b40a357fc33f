/*
 * Runnable that copies its boolean into the given AlarmSettingActivity when run, into sendEnabled
 * for kind 0 and into ready for any other kind.
 */
package adapters;

import com.smarthome.alarm.AlarmSettingActivity;

public final class FlagSetter implements Runnable {
    public final int kind;
    public final AlarmSettingActivity activity;
    public final boolean enabled;

    public FlagSetter(AlarmSettingActivity alarmSettingActivity, boolean z, int i) {
        this.kind = i;
        this.activity = alarmSettingActivity;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.sendEnabled = this.enabled;
                return;
            default:
                this.activity.ready = this.enabled;
                return;
        }
    }
}
