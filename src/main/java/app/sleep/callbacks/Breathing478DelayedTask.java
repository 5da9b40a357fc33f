/*
 * Runnable follow-ups for breathing device requests, built with a BreathingResponseHandler owner.
 * Modes 0 and 1 show the same short toast. Mode 2 starts the cycle if it is not already scheduled
 * and queues a mode 3 copy 300 ms later. Any other mode clears requestPending so the click handler
 * may send again.
 */
package app.sleep.callbacks;

import android.widget.Toast;

import com.smarthome.sleep.Breathing478Activity;

public final class Breathing478DelayedTask implements Runnable {
    public final int mode;
    public final BreathingResponseHandler owner;

    public Breathing478DelayedTask(BreathingResponseHandler breathingResponseHandler, int mode) {
        this.mode = mode;
        this.owner = breathingResponseHandler;
    }

    @Override
    public final void run() {
        BreathingResponseHandler owner = this.owner;
        switch (this.mode) {
            case 0:
                Toast.makeText(owner.activity, 2131951772, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(owner.activity, 2131951772, Toast.LENGTH_SHORT).show();
                return;
            case 2: {
                Breathing478Activity activity = owner.activity;
                // Start the breathing cycle once
                if (!activity.cycleScheduled) {
                    activity.cycleScheduled = true;
                    activity.cycleHandler.post(activity.resumeRunnable);
                }
                // The clearing copy runs 300 ms after the cycle post, so requestPending stays set
                // through that window.
                activity.cycleHandler.postDelayed(new Breathing478DelayedTask(owner, 3), 300L);
                return;
            }
            default:
                owner.activity.requestPending = false;
                return;
        }
    }
}
