/*
 * Applies the resume, pause and reset transitions to a Breathing478Activity reached through
 * owner.b, with kind picking the transition. Resume rebuilds sessionBaseMillis so elapsed time
 * continues from where it stopped, resumes the scale animators and reposts cycleRunnable. Pause
 * stores the elapsed time in pauseStartMillis and removes the posted runnables. Reset clears the
 * counters, cancels and drops the animators, and restores the circle. The static
 * sessionStartMillis is written together with sessionBaseMillis so both hold the same start time.
 */
package app.sleep.callbacks;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.g0_2;

import com.smarthome.sleep.Breathing478Activity;

/**
 * 呼吸动画状态切换的 Runnable。
 */
public final class BreathingStateRunnable implements Runnable {

    public final int kind;
    /**
     * Only its field b is used, cast to Breathing478Activity in every branch.
     */
    public final g0_2 owner;

    public BreathingStateRunnable(g0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        g0_2 owner = this.owner;
        switch (kind) {
            case 0: {
                // 恢复动画周期
                Breathing478Activity provider = (Breathing478Activity) owner.b;
                // Device type 0 uses the local MediaPlayer position as the elapsed time. Other
                // types use the elapsed value saved at pause.
                if (provider.deviceType == 0) {
                    MediaPlayer mediaPlayer = provider.playbackManager.player;
                    int playerPosition = 0;
                    if (mediaPlayer != null) {
                        // getCurrentPosition can throw IllegalStateException when the player is in
                        // an invalid state. Any exception leaves the position at 0, which falls
                        // back to the saved pause offset.
                        try {
                            playerPosition = mediaPlayer.getCurrentPosition();
                        } catch (Exception ignored) {
                        }
                    }
                    // Positions outside 1..75999 ms are not used. A position of 30000 sets the
                    // base to now minus 30 s, so the tick text resumes in the matching phase.
                    if (playerPosition <= 0 || playerPosition >= 76000) {
                        Breathing478Activity.sessionStartMillis = provider.sessionBaseMillis = System.currentTimeMillis() - provider.pauseStartMillis;
                    } else {
                        Breathing478Activity.sessionStartMillis = provider.sessionBaseMillis = System.currentTimeMillis() - playerPosition;
                    }
                } else {
                    Breathing478Activity.sessionStartMillis = provider.sessionBaseMillis = System.currentTimeMillis() - provider.pauseStartMillis;
                }

                provider.timerText.setVisibility(View.VISIBLE);
                Animator scaleXAnim = provider.scaleXAnimator;
                if (scaleXAnim != null) scaleXAnim.resume();
                Animator scaleYAnim = provider.scaleYAnimator;
                if (scaleYAnim != null) scaleYAnim.resume();
                provider.mainHandler.post(provider.cycleRunnable);
                return;
            }
            case 1: {
                // 暂停动画周期
                Breathing478Activity provider = (Breathing478Activity) owner.b;
                // Stores an elapsed duration rather than a timestamp, so resume can subtract it
                // from the new current time. For example, pausing 25 s into the session stores
                // 25000.
                provider.pauseStartMillis = System.currentTimeMillis() - provider.sessionBaseMillis;
                provider.isPaused = true;
                // isRunning stays true while paused. Every check for running and not paused still
                // fails, so the tick and the phase chaining stop.
                provider.isRunning = true;
                // Removing both callbacks stops the once-a-second text tick and the auto-hide task
                // while paused.
                provider.mainHandler.removeCallbacks(provider.cycleRunnable);
                provider.mainHandler.removeCallbacks(provider.autoHideRunnable);

                Animator scaleXAnim = provider.scaleXAnimator;
                if (scaleXAnim != null) {
                    scaleXAnim.pause();
                }
                Animator scaleYAnim = provider.scaleYAnimator;
                if (scaleYAnim != null) {
                    scaleYAnim.pause();
                }

                provider.updateLayoutVisibility();
                provider.showActiveLayout();
                return;
            }
            default: {
                // 重置动画状态
                Breathing478Activity provider = (Breathing478Activity) owner.b;
                provider.isRunning = false;
                provider.isPaused = false;
                provider.cyclesCompleted = 0;
                provider.pauseStartMillis = 0L;
                Breathing478Activity.sessionStartMillis = 0L;
                provider.mainHandler.removeCallbacks(provider.cycleRunnable);
                provider.mainHandler.removeCallbacks(provider.autoHideRunnable);

                Animator scaleXAnim = provider.scaleXAnimator;
                if (scaleXAnim != null) {
                    scaleXAnim.cancel();
                    // The animators are set to null so that later resume and pause calls skip
                    // them.
                    provider.scaleXAnimator = null;
                }
                Animator scaleYAnim = provider.scaleYAnimator;
                if (scaleYAnim != null) {
                    scaleYAnim.cancel();
                    provider.scaleYAnimator = null;
                }

                provider.breathCircle.setScaleX(0.6666667f); // 初始缩放值
                provider.breathCircle.setScaleY(0.6666667f);
                provider.timerText.setVisibility(View.INVISIBLE);
                provider.timerText.setText("");
                provider.updateLayoutVisibility();
                provider.showActiveLayout();
                // Clearing FLAG_KEEP_SCREEN_ON lets the screen time out again after the reset.
                provider.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }
}
