/*
 * Runnable that carries one device command result back onto the player activity held by its
 * callback holder. Command values 0 and 2 both call play(). Command 1 with sound type
 * "voice.white_noise" either adopts the reported state or falls back to play(). Any other
 * combination does nothing.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.AmbientSoundPlayActivity;

import app.ActivityHelper;

public final class AmbientSoundCommandTask implements Runnable {
    public final byte command;
    public final String expectedId;
    public final byte level;
    public final short sequence;
    public final String soundType;
    public final AmbientSoundCallback holder;

    public AmbientSoundCommandTask(AmbientSoundCallback ambientSoundCallback, byte command, String soundType, String expectedId, byte level, short sequence) {
        this.holder = ambientSoundCallback;
        this.command = command;
        this.soundType = soundType;
        this.expectedId = expectedId;
        this.level = level;
        this.sequence = sequence;
    }

    @Override
    public final void run() {
        AmbientSoundPlayActivity ambientSoundPlayActivity = this.holder.activity;
        byte command = this.command;
        // Command 0 needs no checks and goes straight to play().
        if (command == 0) {
            ambientSoundPlayActivity.play();
            return;
        }
        if (command == 1) {
            if ("voice.white_noise".equals(this.soundType)) {
                // The device reports the sound it is playing; accept it only if it matches ours
                if (ActivityHelper.resolveSoundCode(ambientSoundPlayActivity.soundType).equals(this.expectedId)) {
                    // On a match, state 1 is set first, then the timer gets this task's level and
                    // sequence, the panels are redrawn, and polling and the playback service are
                    // started, in that order.
                    ambientSoundPlayActivity.playState = 1;
                    AmbientSoundPlayActivity.setTimer(ambientSoundPlayActivity, this.level, this.sequence);
                    ambientSoundPlayActivity.refreshPanels();
                    ambientSoundPlayActivity.startPolling();
                    ambientSoundPlayActivity.startPlaybackService();
                    return;
                }
                // A different reported sound is not adopted; the activity restarts through play()
                // instead.
                ambientSoundPlayActivity.play();
                return;
            }
        } else if (command == 2) {
            ambientSoundPlayActivity.play();
        }
    }
}
