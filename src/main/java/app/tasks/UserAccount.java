package app.tasks;

import android.view.View;

import app.ui.ConfirmDialog;

/**
 * Cancel button of the My tab's confirm dialogs (kinds 3 to 5: delete account, delete data, delete
 * voice history; 6 export data; 7 delete device): it only closes the dialog, so nothing is sent.
 */
public final class UserAccount implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int kind;

    public UserAccount(ConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
