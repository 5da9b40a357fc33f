package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The privacy agreement dialog of the login tip screen. Its agree and disagree views forward their
 * clicks (through ForwardingClickListener) to the listeners set here.
 */
public final class PrivacyDialog extends Dialog {
    public View.OnClickListener agreeListener;
    public View.OnClickListener disagreeListener;

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void setPositiveButtonOnClickListener(View.OnClickListener onClickListener) {
        this.agreeListener = onClickListener;
    }

    public final void setNegativeButtonOnClickListener(View.OnClickListener onClickListener) {
        this.disagreeListener = onClickListener;
    }
}
