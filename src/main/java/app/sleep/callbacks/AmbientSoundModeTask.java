/*
 * Runnable that applies one of three playback states to the player activity held by its holder.
 * Mode 0 sets playState 1 and resumes the timer, and mode 1 sets 2 and pauses it. Every other mode
 * sets 0 and cancels it. Each branch changes the timer before redrawing the timer view and the
 * panels, so both redraws see the new timer.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.AmbientSoundPlayActivity;

public final class AmbientSoundModeTask implements Runnable {
    public final int mode;
    public final androidx.appcompat.app.g0_2 holder;

    public AmbientSoundModeTask(androidx.appcompat.app.g0_2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AmbientSoundPlayActivity activity = (AmbientSoundPlayActivity) this.holder.b;
                activity.playState = 1;
                activity.resumeTimer();
                activity.refreshTimerView();
                activity.refreshPanels();
                return;
            }
            case 1: {
                AmbientSoundPlayActivity activity = (AmbientSoundPlayActivity) this.holder.b;
                activity.playState = 2;
                activity.pauseTimer();
                activity.refreshTimerView();
                activity.refreshPanels();
                return;
            }
            // Any mode other than 0 or 1 lands here, so an unexpected value cancels the timer
            // rather than pausing it.
            default: {
                AmbientSoundPlayActivity activity = (AmbientSoundPlayActivity) this.holder.b;
                activity.playState = 0;
                activity.cancelTimer();
                activity.refreshTimerView();
                activity.refreshPanels();
                return;
            }
        }
    }
}
