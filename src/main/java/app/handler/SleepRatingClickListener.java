/*
 * One click listener class serves every rating button of a sleep evaluation dialog. Its type fixes
 * the rating, and onClick hands that rating to the dialog's static submitSleepEmotion.
 */
package app.handler;

import android.view.View;

import com.smarthome.home.evaluation.SleepEvaluationDialog;

public final class SleepRatingClickListener implements View.OnClickListener {
    public final int type;
    public final SleepEvaluationDialog dialog;

    public SleepRatingClickListener(SleepEvaluationDialog sleepEvaluationDialog, int i) {
        this.type = i;
        this.dialog = sleepEvaluationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int clickHandler = this.type;
        // Type 0 submits GOOD and type 1 submits GENERAL. Any other value, not just 2, submits
        // NOTGOOD, and UNSPECIFIED is never sent.
        if (clickHandler == 0) {
            SleepEvaluationDialog.submitSleepEmotion(this.dialog, SleepRating.GOOD);
        } else if (clickHandler == 1) {
            SleepEvaluationDialog.submitSleepEmotion(this.dialog, SleepRating.GENERAL);
        } else {
            SleepEvaluationDialog.submitSleepEmotion(this.dialog, SleepRating.NOTGOOD);
        }
    }
}
