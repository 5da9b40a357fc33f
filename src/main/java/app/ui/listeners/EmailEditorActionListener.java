/*
 * Lets the keyboard's Next or Done action on the email field move on to the verify-code step, but
 * only while the stored view is enabled.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.smarthome.login.InputEmailActivity;

public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final InputEmailActivity activity;
    public final TextView textView;

    public EmailEditorActionListener(InputEmailActivity inputEmailActivity, TextView textView) {
        this.activity = inputEmailActivity;
        this.textView = textView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 5 and 6 are IME_ACTION_NEXT and IME_ACTION_DONE; any other action returns false so
        // default handling runs.
        if (i != 5 && i != 6) {
            return false;
        }
        // This checks the stored view, not the one passed to the callback; EmailTextWatcher
        // enables it when the text matches.
        if (!this.textView.isEnabled()) {
            return false;
        }
        InputEmailActivity.navigateToVerifyCode(this.activity);
        return true;
    }
}
