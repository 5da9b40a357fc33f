/*
 * Finishes a submission on the thread of the handler it is posted to. Index 0 ends loading, shows
 * a message, sets RESULT_OK and closes the form; any other index ends loading, refreshes the
 * submit state so the user can retry, and shows a different message.
 */
package app.feedback;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.feedback.FeedbackFormActivity;

import java.io.Serializable;

public final class UploadResultNotifier implements Runnable {
    public final int index;
    public final FeedbackActivityRef callback;

    public UploadResultNotifier(FeedbackActivityRef ref, Serializable result, int index) {
        this.index = index;
        this.callback = ref;
    }

    @Override
    public void run() {
        FeedbackActivityRef callback = this.callback;
        switch(index) {
            case 0: {
                if (callback != null) {
                    FeedbackFormActivity activity = callback.activity;
                    activity.setLoading(false);
                    t0_2.k(2131952047);
                    // -1 is Activity.RESULT_OK, which the activity that started the form for a
                    // result receives.
                    activity.setResult(-1);
                    activity.finish();
                }
            } break;
            default: {
                if (callback != null) {
                    FeedbackFormActivity activity = callback.activity;
                    activity.setLoading(false);
                    activity.updateSubmitState();
                    t0_2.k(2131952046);
                }
            } break;
        }
    }
}
