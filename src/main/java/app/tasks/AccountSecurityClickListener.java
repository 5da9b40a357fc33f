package app.tasks;

import android.content.Intent;
import android.view.View;

import app.test.oqc.ActionClickListener;
import app.ui.ConfirmDialog;

import com.smarthome.R;
import com.smarthome.my.AccountSecurityActivity;
import com.smarthome.my.ManageUserDataActivity;

/**
 * Kind 0 is the back button. Kind 1, the account's email row, opens the management of the
 * account's data (delete data, export, delete the account); kind 2 asks whether to log out, and
 * the confirm button (ActionClickListener kind 6) logs out on the server and on the phone.
 */
public final class AccountSecurityClickListener implements View.OnClickListener {
    public final AccountSecurityActivity activity;
    public final int kind;

    public AccountSecurityClickListener(AccountSecurityActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, ManageUserDataActivity.class));
                return;
            default:
                ConfirmDialog dialog = new ConfirmDialog(activity);
                dialog.setTitle(R.string.logout_confirm);
                dialog.setNegativeButtonText();
                dialog.setPositiveButtonText(R.string.logout_confirm_yes);
                dialog.setNegativeButtonOnClickListener(new UserAccount(dialog, 0));
                dialog.setPositiveButtonOnClickListener(new ActionClickListener(6, activity, dialog));
                dialog.show();
                return;
        }
    }
}
