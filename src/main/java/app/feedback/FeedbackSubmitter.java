/*
 * Starts a feedback submission from the form and also takes in picked image URIs. submit disables
 * the submit button, shows loading, and hands the form's holder, reportId and an activity
 * reference to a LogUploadTask on the shared executor, using a lazily created FeedbackSubmitter2
 * singleton. onActivityResult adds picked Uris to the holder's image list, up to nine distinct
 * entries, then refreshes the image grid.
 */
package app.feedback;

import android.content.Context;
import android.net.Uri;

import androidx.viewpager2.widget.l_2;

import app.callback3.AppExecutors;

import androidx.activity.result.ActivityResultCallback;

import com.smarthome.feedback.FeedbackFormActivity;
import com.smarthome.feedback.model.FeedbackContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import feedbacktype.FeedbackSource;

public final class FeedbackSubmitter implements ActivityResultCallback {
    public final FeedbackFormActivity activity;
    public FeedbackSubmitter(FeedbackFormActivity activity) {
        this.activity = activity;
    }

    public void submit(boolean includeLogs) {
        FeedbackFormActivity activity = this.activity;
        // Disabling before the async work starts keeps a second tap from queuing a duplicate
        // submission.
        activity.submitButton.setEnabled(false);
        activity.setLoading(true);
        // Lazily create the shared submitter instance
        if (FeedbackSubmitter2.instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (FeedbackSubmitter2.class) {
                if (FeedbackSubmitter2.instance == null) {
                    FeedbackSubmitter2.instance = new FeedbackSubmitter2();
                }
            }
        }
        FeedbackSubmitter2 feedbackSubmitter = FeedbackSubmitter2.instance;
        Context context = activity.getApplicationContext();
        l_2 imageHolder = activity.imageHolder;
        FeedbackContext feedbackContext = activity.feedbackContext;
        FeedbackSource source = feedbackContext.source;
        String reportId = feedbackContext.reportId;
        FeedbackActivityRef callback = new FeedbackActivityRef(activity);
        Context appContext = context.getApplicationContext();
        // The upload runs on the executor; its outcome comes back through the FeedbackActivityRef.
        AppExecutors.executor.execute(
                new LogUploadTask(feedbackSubmitter, appContext, imageHolder, reportId, includeLogs, callback));
    }

    @Override
    public void onActivityResult(Object o) {
        List uris = (List)o;
        FeedbackFormActivity activity = this.activity;
        if (uris != null && !uris.isEmpty()) {
            Iterator iterator = uris.iterator();
            for (;;) {
                if (iterator.hasNext()) {
                    Uri item = (Uri)iterator.next();
                    // Stops once nine images are held; with 7 already present, at most two more
                    // are added and later URIs are ignored.
                    if (Math.max(0, 9 - ((ArrayList) activity.imageHolder.b).size()) <= 0) {
                        break;
                    }
                    l_2 imageHolder = activity.imageHolder;
                    if (item != null) {
                        ArrayList list = (ArrayList) imageHolder.b;
                        // Null and duplicate URIs are skipped, and the size check repeats the cap
                        // of nine for each add.
                        if (list.size() < 9 && list.contains(item) == false) {
                            list.add(item);
                        }
                    }
                } else {
                    break;
                }
            }
            activity.imageAdapter.notifyDataSetChanged();
        }
    }
}
