/*
 * Handles the result of saving a light-sleep alarm. A result code of 0 is success: the alarm can
 * take its new id from the first output value, and then the follow-up task runs. A nonzero code,
 * or a thrown error, clears the activity's hasPendingChange flag instead and skips the follow-up
 * task. Code -10001 shows a dialog; other failures call t0_2.k with a string resource.
 */
package adapters;

import app.callback2.ActionCallback;
import app.ui.SimpleDialog;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.spec.bean.ActionResult;

public final class SaveAlarmCallback implements ActionCallback {
    public final Alarm alarm;
    public final CreateLightSleepAlarmActivity activity;
    /**
     * When true, a successful result writes the id in the first output value into the alarm before
     * onSuccess runs.
     */
    public final boolean saveId;
    public final MultiTask onSuccess;

    public SaveAlarmCallback(CreateLightSleepAlarmActivity createLightSleepAlarmActivity, boolean saveId, Alarm alarm, MultiTask multiTask) {
        this.activity = createLightSleepAlarmActivity;
        this.saveId = saveId;
        this.alarm = alarm;
        this.onSuccess = multiTask;
    }

    @Override
    public final void onActionResult(ActionResult actionResult) {
        int code = actionResult.code;
        if (code != 0) {
            CreateLightSleepAlarmActivity createLightSleepAlarmActivity = this.activity;
            if (code == -10001) {
                SimpleDialog simpleDialog = new SimpleDialog(createLightSleepAlarmActivity);
                simpleDialog.setTitle(2131951700);
                simpleDialog.describeView.setHint(2131951699);
                simpleDialog.positiveButton.setText(2131952080);
                // The only button just dismisses the dialog; the failure path carries on without
                // waiting for it.
                simpleDialog.setPositiveButtonOnClickListener(new DialogDismissClickListener(simpleDialog, 0));
                simpleDialog.show();
            } else {
                t0_2.k(2131952408);
            }
            // Cleared on every failure path so the activity does not keep treating the change as
            // pending after the save failed.
            createLightSleepAlarmActivity.hasPendingChange = false;
            return;
        }
        if (this.saveId) {
            // Requires a non-empty out list on success; an empty list throws
            // IndexOutOfBoundsException before onSuccess runs.
            this.alarm.setId(actionResult.out.get(0).getValueAsLong());
        }
        this.onSuccess.run();
    }

    @Override
    public final void onError(Throwable error) {
        CreateLightSleepAlarmActivity createLightSleepAlarmActivity = this.activity;
        t0_2.k(2131952408);
        createLightSleepAlarmActivity.hasPendingChange = false;
    }
}
