/*
 * Dismiss listener shared by three screens, where the action number picks which activity field to
 * reset. The activity must be of the type that action casts to, or onDismiss throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.smarthome.alarm.CreateAlarmActivity;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.login.LoginTipActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final FragmentActivity activity;

    public DialogDismissListener(FragmentActivity fragmentActivity, int i) {
        this.action = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.action) {
            case 0:
                LoginTipActivity loginTipActivity = (LoginTipActivity) this.activity;
                // The field is cleared only if the dismissed dialog is the one still stored, so a
                // newer dialog held there is kept.
                if (loginTipActivity.privacyDialog == dialogInterface) {
                    loginTipActivity.privacyDialog = null;
                    return;
                }
                return;
            case 1:
                ((CreateAlarmActivity) this.activity).dialogShown = false;
                return;
            // Every action other than 0 and 1 lands here.
            default:
                ((CreateLightSleepAlarmActivity) this.activity).dialogShown = false;
                return;
        }
    }
}
