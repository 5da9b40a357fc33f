/*
 * Re-checks the trimmed email text after every edit and mirrors the result onto a view. A match
 * against PhoneValidator.pattern enables the view and sets one color; no match disables it and
 * sets another.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.compat.PhoneValidator;

import com.smarthome.login.InputEmailActivity;

public final class EmailTextWatcher implements TextWatcher {
    public final InputEmailActivity activity;
    public final TextView textView;

    public EmailTextWatcher(InputEmailActivity inputEmailActivity, TextView textView) {
        this.activity = inputEmailActivity;
        this.textView = textView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimming first means surrounding spaces never fail the match; for example, "  abc  " is
        // tested as "abc".
        String trim = editable.toString().trim();
        boolean matches = PhoneValidator.pattern.matcher(trim).matches();
        TextView textView = this.textView;
        textView.setEnabled(matches);
        textView.setTextColor(this.activity.getColor(matches ? 2131099690 : 2131099815));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
