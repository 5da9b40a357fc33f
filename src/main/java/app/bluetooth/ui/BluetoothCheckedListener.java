/*
 * Handles a toggle of one of two switches on the Bluetooth settings screen, but only when the user
 * pressed the button, by sending a one-item boolean property write through
 * ActionSender.setProperties. Each write is paired with an ActivityHost that carries an
 * ActionRunnable built with the new value and a CheckedRevertRunnable that can set the same switch
 * back to its previous state. The action field chooses between the main switch (revert action 0,
 * third argument 8, host code 1) and the secondary switch (revert action 1, third argument 9, host
 * code 2).
 */
package app.bluetooth.ui;

import app.sleep.ActionRunnable;

import app.callbacks.ActionSender;

import android.widget.CompoundButton;

import com.bumptech.glide.e;
import com.smarthome.bluetooth.BluetoothSettingsActivity;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;

import app.core.ActivityHost;

/**
 * 蓝牙设置界面开关状态变化监听器
 * 处理主开关和次开关的状态变化
 */
public final class BluetoothCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction: 0 selects the main-switch path, and any other value selects the
     * secondary-switch path.
     */
    public final int action;
    public final BluetoothSettingsActivity activity;
    /**
     * Shared with the revert runnable, which reattaches the first element after it restores the
     * switch.
     */
    public final CompoundButton.OnCheckedChangeListener[] listeners;

    public BluetoothCheckedListener(
            BluetoothSettingsActivity activity,
            CompoundButton.OnCheckedChangeListener[] listeners, int action) {
        this.action = action;
        this.activity = activity;
        this.listeners = listeners;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CompoundButton.OnCheckedChangeListener[] onCheckedChangeListenerArr =
                this.listeners;
        BluetoothSettingsActivity bluetoothSettingsActivity = this.activity;
        switch (action) {
            case 0:

                // isPressed is false for changes made from code such as setChecked, so
                // programmatic changes, including a revert, send no request.
                if (compoundButton.isPressed()) {
                    ActionRunnable actionRunnable =
                            new ActionRunnable(4, bluetoothSettingsActivity, z);
                    CheckedRevertRunnable checkedRevertRunnable =
                            new CheckedRevertRunnable(bluetoothSettingsActivity,
                                    z, onCheckedChangeListenerArr, 0);

                    ArrayList arrayList = new ArrayList();
                    // The list holds exactly one parameter, which carries the new checked value z.
                    arrayList.add(new SetPropertiesRequest.BoolParam(
                            e.d, 9, 8, z));
                    ActionSender.setProperties(arrayList,
                            new ActivityHost(bluetoothSettingsActivity,
                                    actionRunnable, checkedRevertRunnable, 1));
                }
                break;
            default:
                if (compoundButton.isPressed()) {
                    ActionRunnable actionRunnable =
                            new ActionRunnable(4, bluetoothSettingsActivity, z);
                    CheckedRevertRunnable checkedRevertRunnable =
                            new CheckedRevertRunnable(bluetoothSettingsActivity,
                                    z, onCheckedChangeListenerArr, 1);

                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(new SetPropertiesRequest.BoolParam(
                            e.d, 9, 9, z));
                    ActionSender.setProperties(arrayList2,
                            new ActivityHost(bluetoothSettingsActivity,
                                    actionRunnable, checkedRevertRunnable, 2));
                }
                break;
        }
    }
}
