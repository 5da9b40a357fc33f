package app.tasks;

import android.content.Intent;
import android.view.View;

import com.smarthome.my.DeviceSettingActivity;
import com.smarthome.my.KnobScreenSettingsActivity;
import com.smarthome.test.AmbientSoundTestActivity;
import com.smarthome.test.OqcTestActivity;
import com.smarthome.test.SpeakerTestActivity;

import app.dispatch.TaskRunnable;

/**
 * Kinds 0 to 2 are the hidden test rows (OQC, speaker and ambient sound tests), kind 3 opens the
 * knob screen settings. Kinds 4 and 5 are the left and right choices of the sensor side sheet: they
 * write 0 or 1, and on success TaskRunnable kind 9 or 10 applies the value to the screen and to
 * the sheet's icons.
 */
public final class DeviceSettingClickListener implements View.OnClickListener {
    public final DeviceSettingActivity activity;
    public final View iconView;
    public final int kind;

    public DeviceSettingClickListener(DeviceSettingActivity activity, int kind) {
        this(activity, null, kind);
    }

    public DeviceSettingClickListener(DeviceSettingActivity activity, View iconView, int kind) {
        this.activity = activity;
        this.iconView = iconView;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        DeviceSettingActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, OqcTestActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, SpeakerTestActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, AmbientSoundTestActivity.class));
                return;
            case 3:
                activity.startActivity(new Intent(activity, KnobScreenSettingsActivity.class));
                return;
            case 4:
                DeviceSettingActivity.setUint8Property(activity, (byte) 0,
                        new TaskRunnable(new DeviceSettingHolder(activity, iconView), 9));
                return;
            default:
                DeviceSettingActivity.setUint8Property(activity, (byte) 1,
                        new TaskRunnable(new DeviceSettingHolder(activity, iconView), 10));
                return;
        }
    }
}
