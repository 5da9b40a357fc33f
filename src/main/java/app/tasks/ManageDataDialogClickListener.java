/*
 * Runs the deletion confirmed in a ConfirmDialog from ManageDataClickListener, chosen by type.
 * Every type first dismisses the dialog and calls showLoading, then starts one request. Type 0
 * calls deleteAccount with a TaskDispatcher built with 14. Types 1 and 2 call deleteData, passing
 * the same number both as the category and as the first argument of the w_2 callback.
 */
package app.tasks;

import android.view.View;

import app.ui.ConfirmDialog;
import app.dispatch2.TaskDispatcher;

import com.smarthome.my.ManageUserDataActivity;
import com.smarthome.net.api.UserDataManageNetApiImpl;
import com.smarthome.net.api.UserNetApiImpl;

public final class ManageDataDialogClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 and 1 takes the default branch, which deletes category 2.
     */
    public final int type;
    public final ManageUserDataActivity activity;
    public final ConfirmDialog dialog;

    public ManageDataDialogClickListener(ManageUserDataActivity manageUserDataActivity, ConfirmDialog confirmDialog, int type) {
        this.type = type;
        this.activity = manageUserDataActivity;
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManageUserDataActivity manageUserDataActivity = this.activity;
        ConfirmDialog confirmDialog = this.dialog;
        switch (this.type) {
            case 0:
                confirmDialog.dismiss();
                manageUserDataActivity.showLoading();
                UserNetApiImpl.deleteAccount(new TaskDispatcher(manageUserDataActivity, 14));
                return;
            case 1:
                confirmDialog.dismiss();
                manageUserDataActivity.showLoading();
                UserDataManageNetApiImpl.deleteData(1, new androidx.constraintlayout.widget.w_2(1, 6, manageUserDataActivity));
                return;
            default:
                confirmDialog.dismiss();
                manageUserDataActivity.showLoading();
                UserDataManageNetApiImpl.deleteData(2, new androidx.constraintlayout.widget.w_2(2, 6, manageUserDataActivity));
                return;
        }
    }
}
