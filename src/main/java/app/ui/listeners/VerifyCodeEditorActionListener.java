/*
 * Submits the verify code from the keyboard: Next or Done logs in with the stored email and input,
 * but only while the submit button is enabled.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.w0_2;

import com.smarthome.login.InputVerifyCodeActivity;
import com.smarthome.net.api.UserNetApiImpl;

public final class VerifyCodeEditorActionListener implements TextView.OnEditorActionListener {
    public final InputVerifyCodeActivity activity;

    public VerifyCodeEditorActionListener(InputVerifyCodeActivity inputVerifyCodeActivity) {
        this.activity = inputVerifyCodeActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // updateSubmitButton enables submitButton once the input is six characters long; otherwise
        // the action returns false and default handling runs.
        if ((i == 5 || i == 6) && this.activity.submitButton.isEnabled()) {
            InputVerifyCodeActivity inputVerifyCodeActivity = this.activity;
            UserNetApiImpl.login(inputVerifyCodeActivity.email, inputVerifyCodeActivity.savedInput, new w0_2(inputVerifyCodeActivity, 27));
            return true;
        }
        return false;
    }
}
