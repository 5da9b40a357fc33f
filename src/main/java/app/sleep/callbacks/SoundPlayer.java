package app.sleep.callbacks;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskRunnable;

/**
 * Process-wide singleton holding one looping MediaPlayer and a stop timer run on the main looper.
 */
public final class SoundPlayer {

    public static SoundPlayer instance;

    public MediaPlayer player;
    public String currentSound;
    public AmbientSoundCallback listener;
    public int timerState;
    // End time of the timer in System.currentTimeMillis()
    public long timerEndMillis;
    // Remaining ms for pause/resume
    public long remainingMillis;
    public Handler handler;
    public TaskRunnable stopRunnable;

    // ── Public API ──

    public static synchronized SoundPlayer getInstance() {
        // Synchronized, so only one instance is created and its fields are set before anyone
        // receives it.
        if (instance == null) {
            instance = new SoundPlayer();
            instance.timerState = -1;
            instance.timerEndMillis = 0;
            instance.remainingMillis = 0;
            instance.handler = new Handler(Looper.getMainLooper());
            instance.stopRunnable = new TaskRunnable(instance, 25);
        }
        return instance;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Pause playback and timer.
     */
    public void pause() {
        // Player errors are swallowed. Remaining time is saved only while a timer is running: an
        // end of 10 000 with now at 7 500 saves 2 500 ms.
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
            // Pause the timer
            if (timerState > 0 && timerEndMillis > System.currentTimeMillis()) {
                // Save remaining time
                if (timerEndMillis > System.currentTimeMillis()) remainingMillis =
                        timerEndMillis - System.currentTimeMillis();
                // Cancel the timer callback
                handler.removeCallbacks(stopRunnable);
            }
        } catch (Exception ignored) {
        }
    }

    /** Attempt to play the given sound. Returns true if playing or already playing same sound. */
    public boolean play(Context context, String soundId, int resId) {
        // If the same sound is already playing, returns true without restarting. If the same sound
        // is paused, start() continues the existing player.
        try {
            // Already playing this sound — do nothing
            if (soundId.equals(currentSound) && player != null && player.isPlaying()) return true;

            // Different sound requested while playing — stop current first
            if (player != null && !soundId.equals(currentSound)) stop();

            // Start new playback
            if (player == null) {
                // The application context keeps no activity alive. create returns null when the
                // resource cannot be played, which is reported as false.
                player = MediaPlayer.create(context.getApplicationContext(), resId);
                if (player == null) return false;
                // Looping keeps the sound going until stop() or the timer ends it.
                player.setLooping(true);
                currentSound = soundId;
            }

            if (!player.isPlaying()) {
                player.start();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resume from pause.
     */
    public void resume() {
        try {
            if (player != null && !player.isPlaying()) {
                player.start();
            }
            resumeTimer();
        } catch (Exception ignored) {
        }
    }

    /**
     * Resume timer from saved state.
     */
    public void resumeTimer() {
        long remaining = remainingMillis;
        // A saved remaining time takes precedence: 2 500 ms left at 20 000 gives a new end of 22
        // 500. It is then zeroed so a second resume cannot reapply it.
        if (remaining > 0) {
            timerEndMillis = System.currentTimeMillis() + remainingMillis;
            handler.post(stopRunnable);
            remainingMillis = 0;
            return;
        }
        // Without a saved remaining time, the timer is reposted only if the old end is still in
        // the future.
        if (timerEndMillis > System.currentTimeMillis()) {
            handler.post(stopRunnable);
        }
    }

    /**
     * Stop playback and cancel timer.
     */
    public void stop() {
        try {
            // The timer callback is removed first so it cannot fire against a released player.
            handler.removeCallbacks(stopRunnable);
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                // Every stop releases the player, so the next play creates a new one.
                player.release();
                player = null;
                currentSound = null;
            }
        } catch (Exception ignored) {
        }
    }
}
