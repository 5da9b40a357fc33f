/*
 * Routes clicks on the login tip screen by action number, mostly around the user agreement stored
 * in AmbientPrefsHolder.ambientPrefs. Moving on to email entry requires the agreement; without it,
 * the checkbox is unchecked and the privacy dialog is shown. The dialog's agree action records the
 * agreement, initializes SDKs and checks the box, while its disagree action only unchecks it. The
 * other actions open region selection, sync the checkbox with the stored agreement, or open one of
 * two web pages.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.callback3.PrefStore;
import app.compat.AmbientPrefsHolder;
import app.compat.AppUtil;
import app.compat.AppUtils;
import app.compat.PrefsStore;

import com.smarthome.login.InputEmailActivity;
import com.smarthome.login.LoginTipActivity;
import com.smarthome.my.RegionSelectionActivity;
import com.welvetra.recall.android.web.WebViewActivity;

public final class LoginTipClickListener implements View.OnClickListener {
    public final int action;
    public final LoginTipActivity activity;

    public LoginTipClickListener(LoginTipActivity loginTipActivity, int i) {
        this.action = i;
        this.activity = loginTipActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginTipActivity loginTipActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = LoginTipActivity.NONE;
                PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
                // Without a stored agreement, the checkbox is forced back to unchecked and the
                // dialog is shown instead of continuing.
                if (!prefsStore.hasUserAgreement()) {
                    loginTipActivity.agreeCheckBox.setChecked(false);
                    loginTipActivity.showPrivacyDialog();
                    return;
                }
                PrefStore prefStore = prefsStore.prefs;
                if (prefStore != null) {
                    prefStore.putBoolean("user_agreement", true);
                }
                // SDK setup runs only after the agreement has been written.
                AppUtils.initSdks(loginTipActivity);
                Intent intent = AppUtil.copyIntent(loginTipActivity.getIntent());
                intent.setComponent(new ComponentName(loginTipActivity, InputEmailActivity.class));
                loginTipActivity.startActivity(intent);
                return;
            case 1:
                loginTipActivity.getClass();
                Intent intent2 = new Intent(loginTipActivity, RegionSelectionActivity.class);
                intent2.putExtra("extra_from_login", true);
                // Request code 1001 identifies this result when RegionSelectionActivity returns to
                // the activity.
                loginTipActivity.startActivityForResult(intent2, 1001);
                return;
            case 2:
                loginTipActivity.getClass();
                // The stored state overrides the click: the box ends up checked only if an
                // agreement exists.
                if (!AmbientPrefsHolder.ambientPrefs.hasUserAgreement()) {
                    loginTipActivity.agreeCheckBox.setChecked(false);
                    loginTipActivity.showPrivacyDialog();
                    return;
                } else {
                    loginTipActivity.agreeCheckBox.setChecked(true);
                    return;
                }
            case 3:
                // Cases 3 and 4 differ only in which string resources supply the page url and
                // title passed to WebViewActivity.
                String string = loginTipActivity.getString(2131952842);
                String string2 = loginTipActivity.getString(2131952180);
                Intent intent3 = new Intent(loginTipActivity, WebViewActivity.class);
                intent3.putExtra("title", string2);
                intent3.putExtra("url", string);
                loginTipActivity.startActivity(intent3);
                return;
            case 4:
                String string3 = loginTipActivity.getString(2131952467);
                String string4 = loginTipActivity.getString(2131952178);
                Intent intent4 = new Intent(loginTipActivity, WebViewActivity.class);
                intent4.putExtra("title", string4);
                intent4.putExtra("url", string3);
                loginTipActivity.startActivity(intent4);
                return;
            case 5:
                // privacyDialog must be non-null here, because DialogDismissListener action 0
                // resets it to null once the dialog closes.
                loginTipActivity.privacyDialog.dismiss();
                PrefsStore prefsStore2 = AmbientPrefsHolder.ambientPrefs;
                PrefStore prefStore2 = prefsStore2.prefs;
                if (prefStore2 != null) {
                    // Agreeing also writes false under ShowLoginUserTipDialog, then records the
                    // agreement before SDK setup.
                    prefStore2.putBoolean("ShowLoginUserTipDialog", false);
                }
                PrefStore prefStore3 = prefsStore2.prefs;
                if (prefStore3 != null) {
                    prefStore3.putBoolean("user_agreement", true);
                }
                AppUtils.initSdks(loginTipActivity);
                loginTipActivity.agreeCheckBox.setChecked(true);
                return;
            default:
                // Disagreeing only closes the dialog and unchecks the box; nothing is written to
                // prefs.
                loginTipActivity.privacyDialog.dismiss();
                loginTipActivity.agreeCheckBox.setChecked(false);
                return;
        }
    }
}
