/*
 * Polls the device for a calibration result through handlers on the main looper. requestResult
 * counts an attempt and invokes the device action. A CalibrationResponseCallback calls
 * scheduleRetry when no usable result came back, and that posts a MultiTask one second later.
 * Clearing active stops both new requests and new retries.
 */
package app.calibration;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import adapters.MultiTask;

import app.callbacks.ActionSender;

public final class CalibrationPoller
{
    public boolean active = true;
    public Runnable pendingRunnable = null;
    public int retryCount = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static void scheduleRetry(CalibrationPoller poller, CalibrationCallback callback) {
        if (!poller.active) {
            return;
        }
        MultiTask multiTask = new MultiTask(13, poller, callback);
        poller.pendingRunnable = multiTask;
        poller.handler.postDelayed(multiTask, 1000L);
    }

    public final void requestResult(CalibrationCallback calibrationCallback) {
        int attempt;
        if (!this.active) {
            return;
        }
        // The count rises before the check, so the 31st call reports calibration_timeout instead
        // of sending; this class never resets retryCount.
        this.retryCount = attempt = this.retryCount + 1;
        if (attempt > 30) {
            calibrationCallback.onFinishedWithResult("calibration_timeout");
            return;
        }
        ArrayList arrayList = new ArrayList();
        ActionSender.invokeAction(com.bumptech.glide.e.d, 9, 5, arrayList, new CalibrationResponseCallback(this, calibrationCallback));
    }
}
