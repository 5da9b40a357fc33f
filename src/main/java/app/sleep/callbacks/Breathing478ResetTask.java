/*
 * Runnable for the breathing activity. Mode 0 fades out the active control layout, and any other
 * mode clears requestPending so a later pause or resume tap may send its device command again.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.Breathing478Activity;

public final class Breathing478ResetTask implements Runnable {
    public final int mode;
    public final Breathing478Activity activity;

    public Breathing478ResetTask(Breathing478Activity breathing478Activity, int mode) {
        this.mode = mode;
        this.activity = breathing478Activity;
    }

    @Override
    public final void run() {
        Breathing478Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.fadeOutActiveLayout();
                return;
            }
            default:
                activity.requestPending = false;
                return;
        }
    }
}
