/*
 * Click handler for the feedback form: index 0 closes the form, and any other index opens the
 * log-authorization sheet, wired to a FeedbackSubmitter for this activity.
 */
package app.feedback;

import android.view.View;

import com.smarthome.feedback.FeedbackAuthorizeLogSheet;
import com.smarthome.feedback.FeedbackFormActivity;

public final class FeedbackFormClickListener implements View.OnClickListener {
    public final int index;
    public final FeedbackFormActivity activity;

    public FeedbackFormClickListener(FeedbackFormActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(index) {
            case 0: {
                FeedbackFormActivity activity = this.activity;
                activity.finish();
            } break;
            default: {
                FeedbackFormActivity activity = this.activity;
                FeedbackAuthorizeLogSheet sheet = new FeedbackAuthorizeLogSheet();
                // The user's choice on the sheet reaches FeedbackSubmitter.submit, which starts
                // the upload with or without logs.
                sheet.listener = new FeedbackSubmitter(activity);
                sheet.showDialog(activity.getSupportFragmentManager());
            } break;
        }
    }
}
