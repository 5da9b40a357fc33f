/*
 * Runnable whose every mode, 0, 1 or any other, calls play() on the callback holder's activity.
 * The activity is read from the holder when the task runs, not when it is built.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.AmbientSoundPlayActivity;

public final class AmbientSoundStopTask implements Runnable {
    public final int mode;
    public final AmbientSoundCallback holder;

    public AmbientSoundStopTask(AmbientSoundCallback ambientSoundCallback, int mode) {
        this.mode = mode;
        this.holder = ambientSoundCallback;
    }

    @Override
    public final void run() {
        AmbientSoundCallback ambientSoundCallback = this.holder;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                ambientSoundCallback.activity.play();
                return;
            }
            case 1: {
                ambientSoundCallback.activity.play();
                return;
            }
            default: {
                ambientSoundCallback.activity.play();
                return;
            }
        }
    }
}
