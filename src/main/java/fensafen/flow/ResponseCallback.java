/*
 * Forwards device action and property replies to the activity on its UI thread. The mode given at
 * construction decides how errors are handled.
 */
package fensafen.flow;

import adapters.MultiTask;
import app.callback2.ActionCallback;
import app.callback2.ListCallback;
import app.tasks.TaskRunnable;
import com.smarthome.fensafen.FensaFenExperienceActivity;
import com.smarthome.spec.bean.ActionResult;

import java.util.List;

public final class ResponseCallback implements ActionCallback, ListCallback {
    public final FensaFenExperienceActivity activity;
    public final int mode;

    public ResponseCallback(FensaFenExperienceActivity fensaFenExperienceActivity, int i) {
        this.mode = i;
        this.activity = fensaFenExperienceActivity;
    }

    private void ignoreError(Throwable th) {
    }

    @Override
    public final void onError(Throwable th) {
        // Only mode 0 reacts to errors, by posting a task to the UI thread. Other modes drop them,
        // which covers the mode 1 instances that VitalPollTask creates.
        switch (this.mode) {
            case 0:
                this.activity.runOnUiThread(new TaskRunnable(this, 22));
                return;
            default:
                ignoreError(th);
                return;
        }
    }

    @Override
    public void onResponse(List list) {
        // A null list is ignored. A non-null list, like any action result below, is handed to the
        // UI thread rather than handled on the calling thread.
        if (list != null) {
            this.activity.runOnUiThread(new MultiTask(18, this, list));
        }
    }

    @Override
    public void onActionResult(ActionResult actionResult) {
        this.activity.runOnUiThread(new MultiTask(17, this, actionResult));
    }
}
