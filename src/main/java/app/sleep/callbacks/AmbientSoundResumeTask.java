/*
 * Two-step Runnable used after a device request. Mode 0 restarts polling and posts a mode 1 copy
 * on the poll handler 300 ms later. Any other mode clears the activity's requesting flag.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.AmbientSoundPlayActivity;

public final class AmbientSoundResumeTask implements Runnable {
    public final int mode;
    public final AmbientSoundCallback holder;

    public AmbientSoundResumeTask(AmbientSoundCallback ambientSoundCallback, int mode) {
        this.mode = mode;
        this.holder = ambientSoundCallback;
    }

    @Override
    public final void run() {
        AmbientSoundCallback holder = this.holder;
        switch (this.mode) {
            case 0: {
                AmbientSoundPlayActivity activity = holder.activity;
                activity.startPolling();
                // Until the mode 1 copy runs, requesting stays true, so the polling tick in
                // AmbientSoundTicker skips its property request.
                activity.pollHandler.postDelayed(new AmbientSoundResumeTask(holder, 1), 300L);
                return;
            }
            default:
                holder.activity.requesting = false;
                return;
        }
    }
}
