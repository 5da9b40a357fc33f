/*
 * Submits feedback through FeedbackSubmitter2 on an executor thread and posts the outcome to its
 * handler as an UploadResultNotifier: index 0 with the response on success, index 1 with the error
 * on any Throwable. When logs are allowed and the issue type is DEVICE_BINDING, it then queues a
 * follow-up job on the shared executor with the response and the HTTP client.
 */
package app.feedback;

import android.content.Context;
import android.os.Handler;

import androidx.viewpager2.widget.l_2;

import app.callback3.AppExecutors;

import okhttp3.OkHttpClient;

import feedbacktype.FeedbackIssueType;

public final class LogUploadTask implements Runnable {
    public final Context context;
    public final l_2 attachments;
    public final String description;
    public final boolean uploadEnabled;
    public final FeedbackActivityRef callback;
    public final FeedbackSubmitter2 service;

    public LogUploadTask(FeedbackSubmitter2 submitter, Context context, l_2 attachments,
                         String description, boolean uploadEnabled, FeedbackActivityRef callback) {
        this.service = submitter;
        this.context = context;
        this.attachments = attachments;
        this.description = description;
        this.uploadEnabled = uploadEnabled;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context = this.context;
        l_2 attachments = this.attachments;
        String description = this.description;
        boolean uploadEnabled = this.uploadEnabled;
        FeedbackActivityRef callback = this.callback;
        FeedbackSubmitter2 service = this.service;
        Handler handler = service.mainHandler;
        try {
            String uploadResponse = service.submit(context, attachments, description, uploadEnabled);
            // The success notice is posted before the follow-up job is queued, so the form closes
            // without waiting for that job.
            handler.post(new UploadResultNotifier(callback, uploadResponse, 0));
            if (uploadEnabled && (FeedbackIssueType)attachments.a == FeedbackIssueType.DEVICE_BINDING) {
                OkHttpClient httpClient = service.httpClient;
                Context appContext = context.getApplicationContext();
                AppExecutors.executor.execute(
                        new androidx.camera.core.processing.DispatchRunnable(appContext, 21, uploadResponse, httpClient));
                return;
            }

        } catch (Throwable error) {
            // Catching Throwable turns every failure, runtime errors included, into the failure
            // notice instead of ending the executor task with an exception.
            handler.post(new UploadResultNotifier(callback, error, 1));
        }
    }
}
