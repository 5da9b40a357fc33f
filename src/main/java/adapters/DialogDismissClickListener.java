/*
 * Dismisses a SimpleDialog on click; mode 0 and every other mode call dismiss, so the mode number
 * does not change the outcome.
 */
package adapters;

import android.app.Dialog;
import android.view.View;

import app.ui.SimpleDialog;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final SimpleDialog dialog;

    public DialogDismissClickListener(SimpleDialog simpleDialog, int i) {
        this.mode = i;
        this.dialog = simpleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Held through the platform Dialog type, since dismiss is all this needs.
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                int i = CreateLightSleepAlarmActivity.DEFAULT_INITIAL_VALUE;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
