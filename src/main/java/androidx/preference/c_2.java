package androidx.preference;

import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.my.KnobScreenSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;
import java.util.List;

import app.callback2.ListCallback;
import app.callbacks.ActionSender;
import app.dispatch.TaskRunnable;

/**
 * The app's spinner listeners, chosen by kind: new c_2(owner, kind), owner in b.
 * 1: the snooze option of the alarm settings, sent as property 6.8 (this object is also that
 * request's callback; a refused value puts the spinner back). 2: the advance light time of the
 * alarm being edited. 3: the knob screen's timeout option, sent as property 9.14 in minutes (this
 * object is also that request's callback; a refused value puts the spinner back, app.tasks
 * TaskRunnable kind 0).
 */
public final class c_2 implements AdapterView.OnItemSelectedListener, ListCallback {
    public final int a;
    public final Object b;
    /**
     * Kinds 1 and 3: the option whose value was sent last.
     */
    public int pending = -1;

    public c_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.a) {
            case 1: {
                AlarmSettingActivity activity = (AlarmSettingActivity) this.b;
                // A selection made by code (loading or restoring) is not sent.
                if (activity.ignoreChanges) {
                    activity.ignoreChanges = false;
                    return;
                }
                if (position == activity.selectedPosition) {
                    return;
                }
                this.pending = position;
                ArrayList<SetPropertiesRequest.Param> params = new ArrayList<>();
                params.add(new SetPropertiesRequest.Uint8Param(e.d, 6, 8, (short) activity.snoozeValues[position]));
                ActionSender.setProperties(params, this);
                return;
            }
            case 3: {
                KnobScreenSettingsActivity activity = (KnobScreenSettingsActivity) this.b;
                // The selection put back after a refusal is not sent again.
                if (activity.isDirty) {
                    activity.isDirty = false;
                    return;
                }
                if (position == activity.savedTimeoutIndex) {
                    return;
                }
                this.pending = position;
                ArrayList<SetPropertiesRequest.Param> params = new ArrayList<>();
                params.add(new SetPropertiesRequest.Uint32Param(e.d, 9, 14, KnobScreenSettingsActivity.TIMEOUT_OPTIONS[position]));
                ActionSender.setProperties(params, this);
                return;
            }
            default: {
                CreateAlarmActivity activity = (CreateAlarmActivity) this.b;
                activity.advanceLightTime = activity.intervalOptions[position];
                activity.timeAdapter.selectedPosition = position;
                activity.timeAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Kind 1: the taken option becomes the selection; a refused one is undone (TaskRunnable kind 8).
     */
    @Override
    public final void onResponse(List list) {
        if (this.a == 3) {
            KnobScreenSettingsActivity knob = (KnobScreenSettingsActivity) this.b;
            if (((PropertyResult) list.get(0)).code != 0) {
                onError(null);
                return;
            }
            int taken = this.pending;
            knob.runOnUiThread(() -> {
                knob.savedTimeoutIndex = taken;
                knob.toggleAdapter.selectedPosition = taken;
                knob.toggleAdapter.notifyDataSetChanged();
            });
            return;
        }
        AlarmSettingActivity activity = (AlarmSettingActivity) this.b;
        if (((PropertyResult) list.get(0)).code != 0) {
            t0_2.k(2131952408);
            activity.runOnUiThread(new TaskRunnable(this, 8));
            return;
        }
        int position = this.pending;
        activity.runOnUiThread(() -> {
            activity.selectedPosition = position;
            activity.spinnerAdapter.selectedPosition = position;
            activity.spinnerAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public final void onError(Throwable error) {
        t0_2.k(2131952408);
        if (this.a == 3) {
            ((KnobScreenSettingsActivity) this.b).runOnUiThread(new app.tasks.TaskRunnable(this, 0));
            return;
        }
        ((AlarmSettingActivity) this.b).runOnUiThread(new TaskRunnable(this, 8));
    }
}
