package app.tasks;

import android.view.View;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.my.AccountSecurityActivity;

/**
 * Kind 0 is the back button. The account is an email login with one-time codes, so the email row
 * (kind 1) and the password row (kind 2) only tell the user that neither can be changed here.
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
                t0_2.k(R.string.account_email_change_unavailable);
                return;
            default:
                t0_2.k(R.string.account_password_unavailable);
                return;
        }
    }
}
