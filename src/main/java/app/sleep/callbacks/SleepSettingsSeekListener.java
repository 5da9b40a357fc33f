/*
 * Seek bar listener for two byte settings, chosen by mode. Mode 0 uses pendingRequestCode,
 * timeoutTask and mainHandler, and any other mode uses pendingValue, retryTask and delayHandler.
 * Each user move records the progress as pending and replaces the delayed send task, so only the
 * last value after 300 ms of rest is queued. SleepSettingsTouchListener can send it sooner on
 * release, and SleepSettingsClearCallback resets the pending field once the device confirms it.
 * Start and stop tracking do not touch the activity.
 */
package app.sleep.callbacks;

import android.os.Handler;
import android.widget.SeekBar;

import com.smarthome.sleep.SleepSettingsActivity;

public final class SleepSettingsSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final SleepSettingsActivity activity;

    public SleepSettingsSeekListener(SleepSettingsActivity sleepSettingsActivity, int mode) {
        this.mode = mode;
        this.activity = sleepSettingsActivity;
    }

    private final void handleBarStart(SeekBar seekBar) {
    }

    private final void handleBarStop(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                if (fromUser) {
                    SleepSettingsActivity activity = this.activity;
                    // Changes made from code (fromUser false) are ignored, and an unchanged
                    // progress does not restart the delay.
                    if (progress != activity.pendingRequestCode) {
                        androidx.camera.video.internal.audio.f_2 task = activity.timeoutTask;
                        Handler handler = activity.mainHandler;
                        // The previously queued send is removed first, so only the newest value
                        // stays on the handler.
                        if (task != null) {
                            handler.removeCallbacks(task);
                        }
                        activity.pendingRequestCode = progress;
                        // Debounce: send the value once the bar rests for 300 ms
                        handler.postDelayed(activity.timeoutTask = new androidx.camera.video.internal.audio.f_2(progress, 12, this), 300L);
                    }
                }
                return;
            default:
                if (fromUser) {
                    SleepSettingsActivity activity = this.activity;
                    if (progress != activity.pendingValue) {
                        androidx.camera.video.internal.audio.f_2 task = activity.retryTask;
                        Handler handler = activity.delayHandler;
                        if (task != null) {
                            handler.removeCallbacks(task);
                        }
                        activity.pendingValue = progress;
                        // The second bar uses the same debounce with its own handler, task field
                        // and pending field.
                        handler.postDelayed(activity.retryTask = new androidx.camera.video.internal.audio.f_2(progress, 13, this), 300L);
                    }
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0: {
                seekBar.getProgress();
                return;
            }
            default: {
                seekBar.getProgress();
                return;
            }
        }
    }
}
