/*
 * Sets one of the activity's two switches to the opposite of the value it was toggled to. It
 * detaches the switch's listener during setChecked so the restore fires no checked-change
 * callback, then attaches the first element of the shared listener array.
 */
package app.bluetooth.ui;

import android.widget.CompoundButton;

import com.smarthome.bluetooth.BluetoothSettingsActivity;

/**
 * 蓝牙设置界面开关状态恢复执行器
 * 用于将开关恢复为切换前的状态，恢复期间暂时移除监听器
 */
public final class CheckedRevertRunnable implements Runnable {
    /**
     * 0 selects mainSwitch; any other value selects secondarySwitch.
     */
    public final int action;
    public final BluetoothSettingsActivity activity;
    public final boolean checked;
    public final CompoundButton
            .OnCheckedChangeListener[] listeners;

    public CheckedRevertRunnable(
            BluetoothSettingsActivity activity, boolean checked,
            CompoundButton
                    .OnCheckedChangeListener[] listeners, int action) {
        this.action = action;
        this.activity = activity;
        this.checked = checked;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:

                activity.mainSwitch.setOnCheckedChangeListener(null);
                BluetoothSettingsActivity bluetoothSettingsActivity = activity;
                // true ^ checked equals !checked: if the user turned the switch on, it is set back
                // to off.
                bluetoothSettingsActivity.mainSwitch
                        .setChecked(true ^
                                checked);
                activity.mainSwitch.setOnCheckedChangeListener(
                        listeners[0]);
                break;
            default:
                activity.secondarySwitch.setOnCheckedChangeListener(null);
                BluetoothSettingsActivity bluetoothSettingsActivity2 = activity;
                bluetoothSettingsActivity2.secondarySwitch
                        .setChecked(true ^
                                checked);
                activity.secondarySwitch.setOnCheckedChangeListener(
                        listeners[0]);
                break;
        }
    }
}
