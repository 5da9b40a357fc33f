/*
 * Counts down on the confirm dialog's positive button. Each second it shows the remaining seconds
 * after the label, and at the end it restores the plain label and enables the button.
 */
package app.ui;

import android.os.CountDownTimer;

public final class ButtonCountdownTimer extends CountDownTimer {
    public final ConfirmDialog dialog;
    public final String label;

    public ButtonCountdownTimer(ConfirmDialog confirmDialog, long j, String str) {
        // j is the total duration in milliseconds, and the tick interval is fixed at one second.
        super(j, 1000L);
        this.dialog = confirmDialog;
        this.label = str;
    }

    @Override
    public final void onFinish() {
        ConfirmDialog confirmDialog = this.dialog;
        confirmDialog.positiveButton.setText(this.label);
        confirmDialog.positiveButton.setEnabled(true);
    }

    @Override
    public final void onTick(long j) {
        // Remaining whole seconds, rounded up
        int seconds = (int) Math.ceil(j / 1000.0);
        // Rounding up means the last second shows 1 rather than 0. For example, 4200 ms left gives
        // ceil(4.2) = 5 and the text "Label (5S)".
        this.dialog.positiveButton.setText(this.label + " (" + seconds + "S)");
    }
}
