/*
 * Click handler for the issue-type picker: index 0 closes the picker, and any other index opens
 * the feedback form for the chosen type.
 */
package app.feedback;

import android.content.Intent;
import android.view.View;

import com.smarthome.feedback.FeedbackFormActivity;
import com.smarthome.feedback.FeedbackPickTypeActivity;
import com.smarthome.feedback.model.FeedbackContext;

import feedbacktype.FeedbackIssueType;

public final class PickTypeClickListener implements View.OnClickListener {
    public final int index;
    public final FeedbackPickTypeActivity activity;

    public PickTypeClickListener(FeedbackPickTypeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(index) {
            case 0: {
                FeedbackPickTypeActivity activity = this.activity;
                activity.finish();
            } break;
            default: {
                FeedbackPickTypeActivity activity = this.activity;
                FeedbackIssueType selectedType = activity.selectedType;
                // The continue click does nothing while no type is selected.
                if (selectedType != null) {
                    FeedbackContext feedbackContext = activity.feedbackContext;
                    // The new FeedbackContext copies source and reportId from the current one and
                    // adds the selected type; the form receives it under the
                    // extra_feedback_context key.
                    FeedbackContext context = new FeedbackContext(feedbackContext.source,
                    selectedType, feedbackContext.reportId);
                    Intent intent = new Intent(activity, FeedbackFormActivity.class);
                    intent.putExtra("extra_feedback_context", context);
                    // Started for a result with request code 61453, which the picker's result
                    // handling must match.
                    activity.startActivityForResult(intent, 61453);
                }
            } break;
        }
    }
}
