/*
 * Click handler that forwards a click in the privacy dialog to the dialog's agree listener for
 * action 0, or to its disagree listener for any other action.
 */
package app.ui.listeners;

import android.view.View;

public final class ForwardingClickListener implements View.OnClickListener {
    public final int action;
    public final PrivacyDialog holder;

    public ForwardingClickListener(PrivacyDialog privacyDialog, int i) {
        this.action = i;
        this.holder = privacyDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The listener is read at click time, not at construction, so one set later still
                // gets the click; a null listener makes the click a no-op.
                View.OnClickListener onClickListener = this.holder.agreeListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            default:
                View.OnClickListener onClickListener2 = this.holder.disagreeListener;
                if (onClickListener2 != null) {
                    onClickListener2.onClick(view);
                    return;
                }
                return;
        }
    }
}
