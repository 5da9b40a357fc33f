/*
 * Routes the firmware update screen's button clicks by kind, and for the primary button also by
 * the activity's updateState and fromOnboarding flag. Two helpers carry the outcomes.
 * finishOnboarding reports RESULT_OK only for onboarding launches before finishing. sendLogs opens
 * FeedbackFormActivity with a FeedbackContext of source SETTINGS and issue type DEVICE_BINDING.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.smarthome.feedback.FeedbackFormActivity;
import com.smarthome.feedback.model.FeedbackContext;
import com.smarthome.my.FirmwareUpdateActivity;

import feedbacktype.FeedbackIssueType;
import feedbacktype.FeedbackSource;

/**
 * The firmware update screen's buttons, chosen by kind: 0 back, 1 the secondary (cancel) button,
 * 2 the primary (confirm) button.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final FirmwareUpdateActivity activity;
    public final int kind;

    public ActivityClickListener(FirmwareUpdateActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FirmwareUpdateActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Back finishes without setting a result, even during onboarding.
                activity.finish();
                return;
            case 1:
                // Only shown after a failed onboarding update: send the logs.
                sendLogs(activity);
                return;
            default:
                // Any state other than idle and 4 falls to the default branch and ends the screen.
                switch (activity.updateState) {
                    case FirmwareUpdateActivity.STATE_IDLE:
                        // "Update now"
                        activity.startUpdate();
                        return;
                    case 4:
                        // Failed: onboarding goes on ("next"); otherwise the button sends logs.
                        if (activity.fromOnboarding) {
                            finishOnboarding(activity);
                        } else {
                            sendLogs(activity);
                        }
                        return;
                    default:
                        // Done or already up to date.
                        finishOnboarding(activity);
                        return;
                }
        }
    }

    private static void finishOnboarding(FirmwareUpdateActivity activity) {
        // Screens not opened from onboarding close without RESULT_OK.
        if (activity.fromOnboarding) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }

    private static void sendLogs(FirmwareUpdateActivity activity) {
        // The third FeedbackContext argument is passed as null, and the context travels under the
        // "extra_feedback_context" extra.
        FeedbackContext feedbackContext = new FeedbackContext(FeedbackSource.SETTINGS, FeedbackIssueType.DEVICE_BINDING, null);
        activity.startActivity(new Intent(activity, FeedbackFormActivity.class).putExtra("extra_feedback_context", feedbackContext));
    }
}
