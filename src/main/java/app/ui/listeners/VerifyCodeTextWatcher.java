/*
 * Text watcher for the verify-code screen, where the action number selects which field it tracks.
 * Action 0 sets canResend from whether the trimmed text matches PhoneValidator.pattern, which
 * VerifyCodeClickListener checks before resending. Any other action copies secondInput's text into
 * savedInput and enables the submit button only at exactly six characters. The before-change and
 * on-change callbacks do nothing for any action.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.compat.PhoneValidator;

import com.smarthome.login.InputVerifyCodeActivity;

public final class VerifyCodeTextWatcher implements TextWatcher {
    public final int action;
    public final InputVerifyCodeActivity activity;

    public VerifyCodeTextWatcher(InputVerifyCodeActivity inputVerifyCodeActivity, int i) {
        this.action = i;
        this.activity = inputVerifyCodeActivity;
    }

    private final void skipTextChange1(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void skipTextChange2(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void skipTextChange3(CharSequence charSequence, int i, int i2, int i3) {
    }

    private final void skipTextChange4(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.action) {
            case 0:
                String trim = editable.toString().trim();
                // Trimming means surrounding spaces do not affect the match, so "  abc  " is
                // tested as "abc".
                this.activity.canResend = PhoneValidator.pattern.matcher(trim).matches();
                return;
            default:
                InputVerifyCodeActivity inputVerifyCodeActivity = this.activity;
                // A null text leaves the previous savedInput in place.
                if (inputVerifyCodeActivity.secondInput.getText() != null) {
                    inputVerifyCodeActivity.savedInput = inputVerifyCodeActivity.secondInput.getText().toString();
                }
                String str = inputVerifyCodeActivity.savedInput;
                // The length must equal 6: "12345" and "1234567" disable submit, while "123456"
                // enables it; the value is not trimmed before the check.
                if (str != null && str.length() == 6) {
                    InputVerifyCodeActivity.updateSubmitButton(inputVerifyCodeActivity, true);
                    return;
                } else {
                    inputVerifyCodeActivity.getClass();
                    InputVerifyCodeActivity.updateSubmitButton(inputVerifyCodeActivity, false);
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.action) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.action) {
        }
    }
}
