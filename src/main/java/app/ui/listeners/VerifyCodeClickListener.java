/*
 * Click handler for the verify-code screen: action 0 resends the code, action 1 closes the screen,
 * and any other action logs in with the stored email and savedInput.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.w0_2;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.login.InputVerifyCodeActivity;
import com.smarthome.net.api.UserNetApiImpl;

public final class VerifyCodeClickListener implements View.OnClickListener {
    public final int action;
    public final InputVerifyCodeActivity activity;

    public VerifyCodeClickListener(InputVerifyCodeActivity inputVerifyCodeActivity, int i) {
        this.action = i;
        this.activity = inputVerifyCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InputVerifyCodeActivity inputVerifyCodeActivity = this.activity;
                // VerifyCodeTextWatcher action 0 sets canResend from the pattern match; while it
                // is false, no request is sent.
                if (!inputVerifyCodeActivity.canResend) {
                    t0_2.k(2131952153);
                    return;
                } else {
                    inputVerifyCodeActivity.requestVerifyCode();
                    return;
                }
            case 1:
                this.activity.finish();
                return;
            default:
                InputVerifyCodeActivity inputVerifyCodeActivity2 = this.activity;
                // This is the same login call VerifyCodeEditorActionListener makes, so the button
                // and the keyboard submit behave alike.
                UserNetApiImpl.login(inputVerifyCodeActivity2.email, inputVerifyCodeActivity2.savedInput, new w0_2(inputVerifyCodeActivity2, 27));
                return;
        }
    }
}
