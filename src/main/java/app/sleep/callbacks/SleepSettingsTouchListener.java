/*
 * Touch listener for the two settings seek bars, chosen by mode, working alongside
 * SleepSettingsSeekListener's debounce. It returns false, so the seek bar still handles every
 * touch itself. On release or cancel, it drops the waiting delayed task and sends the pending
 * value at once through setTimerValue (mode 0) or setSleepTime (other modes).
 */
package app.sleep.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.smarthome.sleep.SleepSettingsActivity;

public final class SleepSettingsTouchListener implements View.OnTouchListener {
    public final int mode;
    public final SleepSettingsActivity activity;

    public SleepSettingsTouchListener(SleepSettingsActivity sleepSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = sleepSettingsActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SleepSettingsActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Blocking parent interception keeps a scrolling parent from taking over the drag;
                // interception is allowed again when the touch ends.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                int action = motionEvent.getAction();
                // On release or cancel, send the pending value right away
                if (action == 1 || action == 3) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    // A pending value of -1 means nothing is waiting, so nothing is sent.
                    if (activity.pendingRequestCode != -1) {
                        androidx.camera.video.internal.audio.f_2 task = activity.timeoutTask;
                        if (task != null) {
                            activity.mainHandler.removeCallbacks(task);
                        }
                        // The cast keeps the low 8 bits, so a pending 200 goes out as byte -56,
                        // and SleepSettingsClearCallback masks it back to 200.
                        activity.setTimerValue((byte) activity.pendingRequestCode);
                    }
                }
                return false;
            }
            default: {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                int action = motionEvent.getAction();
                if (action == 1 || action == 3) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    if (activity.pendingValue != -1) {
                        androidx.camera.video.internal.audio.f_2 task = activity.retryTask;
                        if (task != null) {
                            activity.delayHandler.removeCallbacks(task);
                        }
                        // The second bar follows the same rules, with delayHandler and retryTask
                        // in place of mainHandler and timeoutTask.
                        activity.setSleepTime((byte) activity.pendingValue);
                    }
                }
                return false;
            }
        }
    }
}
