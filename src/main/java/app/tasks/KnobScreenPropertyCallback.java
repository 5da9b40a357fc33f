/*
 * Receives property results for the knob screen and hands all view work to the activity's UI
 * thread through runOnUiThread. Type 0 handles the initial read of three properties, stores them
 * on the activity and queues a KnobScreenInitRunnable. Other types handle a single-property
 * result, queuing a MultiTask on success and a KnobScreenRefreshRunnable on an error or a failure.
 */
package app.tasks;

import adapters.MultiTask;

import app.callback2.ListCallback;

import com.smarthome.my.KnobScreenSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;

import java.util.List;

public final class KnobScreenPropertyCallback implements ListCallback {
    public final int type;
    public final KnobScreenSettingsActivity activity;

    public KnobScreenPropertyCallback(KnobScreenSettingsActivity knobScreenSettingsActivity, int type) {
        this.type = type;
        this.activity = knobScreenSettingsActivity;
    }

    @Override // app.callback2.ListCallback
    public final void onError(Throwable error) {
        switch (this.type) {
            case 0:
                this.activity.runOnUiThread(new KnobScreenInitRunnable(this, 0));
                return;
            default:
                this.activity.runOnUiThread(new KnobScreenRefreshRunnable(this, 1));
                return;
        }
    }

    @Override // app.callback2.ListCallback
    public final void onResponse(List results) {
        int type = this.type;
        boolean failed = true;
        KnobScreenSettingsActivity knobScreenSettingsActivity = this.activity;
        switch (type) {
            case 0:
                // The read counts as successful only when at least three results arrive and the
                // first three all have code 0; anything else queues init type 1.
                if (results.size() >= 3 && ((PropertyResult) results.get(0)).code == 0 && ((PropertyResult) results.get(1)).code == 0 && ((PropertyResult) results.get(2)).code == 0) {
                    failed = false;
                }
                if (failed) {
                    knobScreenSettingsActivity.runOnUiThread(new KnobScreenInitRunnable(this, 1));
                    return;
                }
                knobScreenSettingsActivity.controlsLocked = ((PropertyResult) results.get(0)).getValueAsBoolean();
                // Results are positional: index 0 becomes controlsLocked, index 1 the level
                // clamped by clampPercent, and index 2 the timeout value.
                knobScreenSettingsActivity.pendingValue = KnobScreenSettingsActivity.clampPercent(((PropertyResult) results.get(1)).getValueAsInt());
                long valueAsLong = ((PropertyResult) results.get(2)).getValueAsLong();
                // i is the runnable type for the success path, which takes the init runnable's
                // default branch.
                int i = 2;
                int index = 0;
                // Falls back to option 2 when the stored value matches no option
                while (true) {
                    // The loop reads eight entries of TIMEOUT_OPTIONS, so the array must hold at
                    // least eight. Its int entries are widened to long for the comparison.
                    if (index >= 8) {
                        index = 2;
                        break;
                    } else if (KnobScreenSettingsActivity.TIMEOUT_OPTIONS[index] == valueAsLong) {
                        break;
                    } else {
                        index++;
                    }
                }
                knobScreenSettingsActivity.savedTimeoutIndex = index;
                knobScreenSettingsActivity.runOnUiThread(new KnobScreenInitRunnable(this, i));
                return;
            default:
                // Empty results are treated like a failure code.
                if (!results.isEmpty() && ((PropertyResult) results.get(0)).code == 0) {
                    knobScreenSettingsActivity.runOnUiThread(new MultiTask(2, this, results));
                    return;
                } else {
                    knobScreenSettingsActivity.runOnUiThread(new KnobScreenRefreshRunnable(this, 0));
                    return;
                }
        }
    }
}
