package app.tasks;

import android.view.View;

import app.test.oqc.ActionClickListener;
import app.ui.ConfirmDialog;

import com.smarthome.R;
import com.smarthome.my.ExportDataActivity;

/**
 * Kind 0 is the back button. Kind 1 is the export row: it asks for confirmation, and the
 * confirm button (ActionClickListener kind 8) submits the export task.
 */
public final class ExportDataClickListener implements View.OnClickListener {
    public final ExportDataActivity activity;
    public final int kind;

    public ExportDataClickListener(ExportDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ExportDataActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                // Not eligible (for example an export still running): the row does nothing.
                if (activity.eligibility != null && !activity.eligibility.eligible) {
                    return;
                }
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitle(R.string.export_data_confirm);
                dialog.setNegativeButtonText();
                dialog.setPositiveButtonText(R.string.export_data_confirm_yes);
                dialog.setNegativeButtonOnClickListener(new UserAccount(dialog, 6));
                dialog.setPositiveButtonOnClickListener(new ActionClickListener(8, activity, dialog));
                dialog.show();
                return;
        }
    }
}
