/*
 * Drives a guided sleep-detection sequence. Each stage is entered by setStage, announced to the
 * activity with onGuideStep, and left by a timer posted on the main looper. scheduleTask keeps at
 * most one timer pending by cancelling the previous one, so a new stage always replaces the old
 * deadline. The timers are StageTimerTask instances, which read and set the public flags here.
 */
package fensafen.flow;

import android.os.Handler;
import android.os.Looper;

import app.device.BedState;
import com.smarthome.fensafen.FensaFenExperienceActivity;

import java.util.Objects;

public final class SleepStateMachine {
    public final AudioPlayer audioPlayer;
    public final FensaFenExperienceActivity activity;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When a done flag is true, the matching timeout in StageTimerTask does nothing. A prompted
     * flag records that the stage's one 20 s extension has already been given.
     */
    public boolean heartRateDone = false;
    public boolean heartRatePrompted = false;
    public Runnable pendingTask;
    public boolean respirationDone = false;
    public boolean respirationPrompted = false;
    public BedState state = BedState.INITIAL;

    public SleepStage stage = null;

    public SleepStateMachine(AudioPlayer audioPlayer2, FensaFenExperienceActivity fensaFenActivity) {
        this.audioPlayer = audioPlayer2;
        this.activity = fensaFenActivity;
        audioPlayer2.setOnPlaybackCompleteListener(new androidx.camera.core.impl.d_2(this, 20));
    }

    /**
     * Removes only the runnable recorded in pendingTask.
     */
    public final void cancelPendingTask() {
        if (this.pendingTask != null) {
            this.handler.removeCallbacks(this.pendingTask);
            this.pendingTask = null;
        }
    }

    /**
     * Enters VITAL_COMBINED, plays its clip, and moves to the sleep-posture stage 10 s later.
     */
    public final void startVitalCheck() {
        setStage(SleepStage.VITAL_COMBINED);
        this.activity.onGuideStep(this.stage);
        this.audioPlayer.play("breathing_and_heartrate.mp3");
        scheduleTask(new StageTimerTask(this, 3), 10000);
    }

    public final void scheduleTask(Runnable runnable, long delayMillis) {
        cancelPendingTask();
        this.pendingTask = runnable;
        this.handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Only swaps the stage. Callers notify the activity themselves.
     */
    public final void setStage(SleepStage sleepStage) {
        Objects.toString(this.stage);
        Objects.toString(sleepStage);
        this.stage = sleepStage;
    }
}
