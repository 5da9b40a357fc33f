/*
 * Two-button dialog with a title, built from a fixed layout; callers attach listeners to its
 * TextView buttons. An optional countdown timer drives the positive button, and dismiss cancels
 * that timer before closing so no tick touches the button afterwards. show catches exceptions and
 * prints them, so a failed show leaves no dialog and does not crash the caller.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvetra.recall.android.base.R;

public final class ConfirmDialog extends Dialog {
    /**
     * Assigned from outside this class; dismiss cancels it and clears it.
     */
    public ButtonCountdownTimer countDownTimer;
    public final TextView negativeButton;
    public final TextView positiveButton;
    public final TextView titleView;

    public ConfirmDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.app_dialog1);
        // An outside touch cancels the dialog, and Dialog.cancel goes through the overridden
        // dismiss, so the timer is stopped there too.
        setCanceledOnTouchOutside(true);
        this.titleView = (TextView) findViewById(R.id.title);
        this.negativeButton = (TextView) findViewById(R.id.negative_button);
        this.positiveButton = (TextView) findViewById(R.id.positive_button);
    }

    public final void setNegativeButtonText() {
        // Uses a fixed string resource id instead of a parameter.
        this.negativeButton.setText(2131951839);
    }

    public final void setPositiveButtonText(int i) {
        this.positiveButton.setText(i);
    }

    @Override
    public final void setTitle(int i) {
        this.titleView.setText(i);
    }

    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public final void dismiss() {
        ButtonCountdownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            // Cancelling stops further onTick and onFinish calls. Clearing the field lets a
            // repeated dismiss skip this step.
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.dismiss();
    }

    public void setNegativeButtonOnClickListener(View.OnClickListener onClickListener) {
        this.negativeButton.setOnClickListener(onClickListener);
    }

    public void setPositiveButtonOnClickListener(View.OnClickListener onClickListener) {
        this.positiveButton.setOnClickListener(onClickListener);
    }
}
