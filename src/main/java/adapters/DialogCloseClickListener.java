/*
 * Dismisses a ConfirmDialog when the clicked view fires. The mode fixed at construction selects a
 * switch branch, but every branch, the default included, only calls dismiss, so any mode value
 * gives the same result.
 */
package adapters;

import android.view.View;

import app.ui.ConfirmDialog;
import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The dialog this listener closes, held for the listener's lifetime.
     */
    public final ConfirmDialog dialog;

    public DialogCloseClickListener(ConfirmDialog confirmDialog, int i) {
        this.mode = i;
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = CreateAlarmActivity.DEFAULT_INITIAL_VALUE;
                confirmDialog.dismiss();
                return;
            case 1:
                confirmDialog.dismiss();
                return;
            case 2:
                confirmDialog.dismiss();
                return;
            default:
                confirmDialog.dismiss();
                return;
        }
    }
}
