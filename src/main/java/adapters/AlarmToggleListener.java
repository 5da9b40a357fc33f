/*
 * Sends an enable or disable action for one alarm when the user flips its row switch. The request
 * carries the alarm id as a 64-bit input and uses action 6 for on and 7 for off. A
 * CallbackDispatcher receives two j0_2 actions, one built from the adapter, alarm and new state,
 * the other from the switch, the new state and the listener slot.
 */
package adapters;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.j0_2;

import com.smarthome.alarm.AlarmListActivity;
import com.smarthome.spec.bean.ActionRequest;

import app.callback.CallbackDispatcher;
import app.callbacks.ActionSender;

import java.util.ArrayList;

public final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final AlarmListAdapter adapter;
    public final Alarm alarm;
    public final SwitchCompat switchView;
    public final CompoundButton.OnCheckedChangeListener[] listeners;

    public AlarmToggleListener(AlarmListAdapter alarmListAdapter, Alarm alarm, SwitchCompat switchCompat, CompoundButton.OnCheckedChangeListener[] listeners) {
        this.adapter = alarmListAdapter;
        this.alarm = alarm;
        this.switchView = switchCompat;
        this.listeners = listeners;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AlarmListAdapter alarmListAdapter = this.adapter;
        // Rebinding a row calls setChecked from code, which is not a press, so only a user's flip
        // sends a request.
        if (compoundButton.isPressed()) {
            // The id is read when the switch is flipped, from the alarm bound when this listener
            // was created.
            long id = this.alarm.getId();
            j0_2 alarmAction = new j0_2(alarmListAdapter, this.alarm, isChecked);
            j0_2 switchAction = new j0_2(this.switchView, isChecked, this.listeners);
            AlarmListActivity alarmListActivity = alarmListAdapter.alarmActivity;
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ActionRequest.Int64In(7, id));
            ActionSender.sendAction(com.bumptech.glide.e.d, 6, isChecked ? 6 : 7, arrayList, new CallbackDispatcher(alarmListActivity, switchAction, alarmAction, 21));
        }
    }
}
