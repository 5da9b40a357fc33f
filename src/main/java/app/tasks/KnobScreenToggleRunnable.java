/*
 * Applies or reverts a change of the knob screen's enable switch, chosen by type.
 */
package app.tasks;

import app.callbacks.ActionSender;

import com.smarthome.my.KnobScreenSettingsActivity;
import com.smarthome.spec.bean.GetPropertiesRequest;

import java.util.ArrayList;

public final class KnobScreenToggleRunnable implements Runnable {
    public final int type;
    public final KnobScreenSettingsActivity activity;
    public final boolean checked;

    public KnobScreenToggleRunnable(KnobScreenSettingsActivity knobScreenSettingsActivity, boolean checked, int type) {
        this.type = type;
        this.activity = knobScreenSettingsActivity;
        this.checked = checked;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        boolean checked = this.checked;
        KnobScreenSettingsActivity activity = this.activity;
        switch (type) {
            case 0:
                // Type 0 records the new state first. When switched on, it requests one property
                // through ActionSender, and the type 1 callback later queues a MultiTask or a
                // KnobScreenRefreshRunnable. When switched off, it only refreshes the seek bar
                // state.
                activity.controlsLocked = checked;
                if (checked) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 9, 12));
                    ActionSender.requestProperties(arrayList, new KnobScreenPropertyCallback(activity, 1));
                    return;
                }
                activity.updateSeekBarState();
                return;
            default:
                // Other types put the switch back to the opposite of checked with checkedListener
                // detached, so the revert does not start another change.
                activity.enableSwitch.setOnCheckedChangeListener(null);
                activity.enableSwitch.setChecked(!checked);
                activity.enableSwitch.setOnCheckedChangeListener(activity.checkedListener);
                return;
        }
    }
}
