/*
 * Dismisses the given DescribeDialog on click. Both branches dismiss, so every mode value, known
 * or not, behaves the same and mode only tells callers apart.
 */
package app.dispatch2;

import android.view.View;

import app.ui.DescribeDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int mode;
    public final DescribeDialog dialog;

    public DismissClickListener(DescribeDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
        }

    }
}
