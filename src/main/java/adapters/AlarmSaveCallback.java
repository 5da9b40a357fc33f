/*
 * Receives the device's reply to an alarm create or update request. A result code of 0 means
 * success: for a new alarm the first output value becomes its id, and then the MultiTask runs. A
 * non-zero code or an error calls t0_2.k with the failure string and clears the activity's
 * hasPendingChange so saving can be retried.
 */
package adapters;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.spec.bean.ActionResult;

import app.callback2.ActionCallback;

public final class AlarmSaveCallback implements ActionCallback {
    public final CreateAlarmActivity activity;
    public final Alarm alarm;
    public final boolean isNew;
    public final MultiTask onSaved;

    public AlarmSaveCallback(CreateAlarmActivity createAlarmActivity, boolean z, Alarm alarm, MultiTask multiTask) {
        this.activity = createAlarmActivity;
        this.isNew = z;
        this.alarm = alarm;
        this.onSaved = multiTask;
    }

    @Override // app.callback2.ActionCallback
    public final void onActionResult(ActionResult actionResult) {
        if (actionResult.code == 0) {
            if (this.isNew) {
                // a newly created alarm gets its id from the device
                this.alarm.setId(actionResult.out.get(0).getValueAsLong());
            }
            // Runs only after the id is set, so the task sees the device-assigned id for a new
            // alarm.
            this.onSaved.run();
            return;
        }
        t0_2.k(2131952408);
        this.activity.hasPendingChange = false;
    }

    @Override // app.callback2.ActionCallback
    public final void onError(Throwable th) {
        t0_2.k(2131952408);
        this.activity.hasPendingChange = false;
    }
}
