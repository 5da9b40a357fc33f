/*
 * Click handling for the manage user data screen, chosen by type: back, export, and three deletion
 * prompts. Each prompt is a ConfirmDialog whose positive button gets a
 * ManageDataDialogClickListener that performs the deletion. The dialog type here and the listener
 * type there must stay paired: 1 with 1, 2 with 2, and the default with 0.
 */
package app.tasks;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.ButtonCountdownTimer;
import app.ui.ConfirmDialog;

import com.smarthome.R;
import com.smarthome.my.ExportDataActivity;
import com.smarthome.my.ManageUserDataActivity;

public final class ManageDataClickListener implements View.OnClickListener {
    public final int type;
    public final ManageUserDataActivity activity;

    public ManageDataClickListener(ManageUserDataActivity manageUserDataActivity, int type) {
        this.type = type;
        this.activity = manageUserDataActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManageUserDataActivity manageUserDataActivity = this.activity;
        switch (this.type) {
            case 0:
                // Back delegates to the activity's own onBackPressed.
                manageUserDataActivity.onBackPressed();
                return;
            case 1:
                ConfirmDialog confirmDialog = new ConfirmDialog(manageUserDataActivity);
                confirmDialog.setTitle(R.string.delete_data_account_info);
                confirmDialog.setNegativeButtonText();
                confirmDialog.setPositiveButtonText(R.string.delete_confirm_yes);
                confirmDialog.positiveButton.setTextColor(manageUserDataActivity.getResources().getColor(R.color.col_c35757));
                confirmDialog.setNegativeButtonOnClickListener(new UserAccount(confirmDialog, 4));
                // Types 1 and 2 lead to deleteData with that same number as the category, while
                // the default prompt leads to deleteAccount.
                confirmDialog.setPositiveButtonOnClickListener(new ManageDataDialogClickListener(manageUserDataActivity, confirmDialog, 1));
                confirmDialog.show();
                return;
            case 2:
                ConfirmDialog confirmDialog2 = new ConfirmDialog(manageUserDataActivity);
                confirmDialog2.setTitle(R.string.delete_data_delete_voice_history);
                confirmDialog2.setNegativeButtonText();
                confirmDialog2.setPositiveButtonText(R.string.delete_confirm_yes);
                confirmDialog2.positiveButton.setTextColor(manageUserDataActivity.getResources().getColor(R.color.col_c35757));
                confirmDialog2.setNegativeButtonOnClickListener(new UserAccount(confirmDialog2, 5));
                confirmDialog2.setPositiveButtonOnClickListener(new ManageDataDialogClickListener(manageUserDataActivity, confirmDialog2, 2));
                confirmDialog2.show();
                return;
            case 3:
                // Export opens ExportDataActivity without a confirmation.
                manageUserDataActivity.startActivity(new Intent(manageUserDataActivity, (Class<?>) ExportDataActivity.class));
                return;
            default:
                ConfirmDialog confirmDialog3 = new ConfirmDialog(manageUserDataActivity);
                // textView is the same positiveButton object, held so the countdown below can
                // disable and relabel it.
                TextView textView = confirmDialog3.positiveButton;
                confirmDialog3.setTitle(R.string.delete_data_title);
                confirmDialog3.setNegativeButtonText();
                confirmDialog3.setPositiveButtonText(R.string.delete_confirm_yes);
                textView.setTextColor(manageUserDataActivity.getResources().getColor(R.color.col_c35757));
                // Unlike the other prompts, this one is not cancelled by a touch outside it.
                confirmDialog3.setCanceledOnTouchOutside(false);
                confirmDialog3.setNegativeButtonOnClickListener(new UserAccount(confirmDialog3, 3));
                confirmDialog3.setPositiveButtonOnClickListener(new ManageDataDialogClickListener(manageUserDataActivity, confirmDialog3, 0));
                confirmDialog3.show();
                String string = manageUserDataActivity.getString(R.string.delete_confirm_yes);
                // The confirm button stays disabled during a 5 second countdown
                textView.setEnabled(false);
                // The (5S) suffix matches the 5000 ms length given to ButtonCountdownTimer, which
                // also receives the label string without the suffix.
                textView.setText(string + " (5S)");
                confirmDialog3.countDownTimer = new ButtonCountdownTimer(confirmDialog3, 5000L, string);
                ButtonCountdownTimer buttonCountdownTimer = confirmDialog3.countDownTimer;
                buttonCountdownTimer.start();
                return;
        }
    }
}
