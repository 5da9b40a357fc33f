package app.tasks;

import android.view.View;

import com.smarthome.my.DeviceSettingActivity;

/**
 * The device setting screen and the icon whose theme follows a switch value; TaskRunnable kinds 9
 * and 10 apply the values 0 and 1 through it.
 */
public final class DeviceSettingHolder {
    public final DeviceSettingActivity activity;
    public final View iconView;

    public DeviceSettingHolder(DeviceSettingActivity activity, View iconView) {
        this.activity = activity;
        this.iconView = iconView;
    }
}
