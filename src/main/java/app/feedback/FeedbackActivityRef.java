/*
 * Holds the feedback form activity so upload results posted later can reach it.
 */
package app.feedback;

import com.smarthome.feedback.FeedbackFormActivity;

public final class FeedbackActivityRef {
    public final FeedbackFormActivity activity;

    public FeedbackActivityRef(FeedbackFormActivity activity) {
        this.activity = activity;
    }
}
