/*
 * Click handler for the 4-7-8 breathing screen, one instance per button chosen by mode: close,
 * pause, end, resume, start, device picker and layout toggle. Pause and resume keep the session
 * clock in step with either the local playback manager (deviceType 0) or a device command sent
 * through ActionSender. Device commands are guarded by requestPending, which is set before
 * sending; Breathing478DelayedTask and Breathing478ResetTask reset it later. Both paths also pause
 * or resume the two scale animators and the cycle runnable on mainHandler.
 */
package app.sleep.callbacks;

import android.animation.Animator;
import android.media.MediaPlayer;
import android.view.View;

import com.smarthome.sleep.Breathing478Activity;
import com.smarthome.sleep.SelectDeviceDialog;

import java.util.ArrayList;

import app.callbacks.ActionSender;

public final class Breathing478ClickListener implements View.OnClickListener {
    public final int mode;
    public final Breathing478Activity activity;

    public Breathing478ClickListener(Breathing478Activity breathing478Activity, int mode) {
        this.mode = mode;
        this.activity = breathing478Activity;
    }

    @Override
    public final void onClick(View view) {
        // position stays 0 unless the local player reports a position, and that value decides how
        // resume rebuilds the session base.
        int position = 0;
        Breathing478Activity activity = this.activity;
        switch (this.mode) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // Pause
                // Stores elapsed session time, not a clock time; resume subtracts it from now.
                // E.g. base 1000 and now 31000 store 30000.
                activity.pauseStartMillis = System.currentTimeMillis() - activity.sessionBaseMillis;
                activity.isPaused = true;
                // Removing both callbacks stops the breathing cycle and any pending auto-hide
                // before the paused layout is shown.
                activity.mainHandler.removeCallbacks(activity.cycleRunnable);
                activity.mainHandler.removeCallbacks(activity.autoHideRunnable);
                if (activity.deviceType == 0) {
                    activity.playbackManager.pause();
                } else if (!activity.requestPending) {
                    ArrayList list = new ArrayList<>();
                    activity.requestPending = true;
                    ActionSender.doAction(com.bumptech.glide.e.d, 12, 3, list, new BreathingResponseHandler(activity, 1));
                }
                Animator scaleXAnimator = activity.scaleXAnimator;
                if (scaleXAnimator != null) {
                    scaleXAnimator.pause();
                }
                Animator scaleYAnimator = activity.scaleYAnimator;
                if (scaleYAnimator != null) {
                    scaleYAnimator.pause();
                }
                // Clears the same window flag value that resume adds back.
                activity.getWindow().clearFlags(128);
                activity.notifyPlaybackState(false);
                activity.updateLayoutVisibility();
                activity.scheduleAutoHide();
                return;
            }
            case 2: {
                activity.endSession();
                return;
            }
            case 3: {
                // Resume
                activity.isPaused = false;
                if (activity.deviceType == 0) {
                    // The local track plays again, and its current position is then read back to
                    // realign the session clock.
                    activity.playbackManager.play(activity, "breathing_478", 2131886097);
                    MediaPlayer mediaPlayer = activity.playbackManager.player;
                    if (mediaPlayer != null) {
                        try {
                            position = mediaPlayer.getCurrentPosition();
                        } catch (Exception exception) {}
                    }
                    // Follow the player position while it lies within the 76 s track
                    if (position > 0 && position < 76000) {
                        // A position of 30000 with now at 100000 gives base 70000, so elapsed
                        // session time matches track time. A position of 0, or 76000 and above,
                        // uses the saved pause offset instead.
                        Breathing478Activity.sessionStartMillis = activity.sessionBaseMillis = System.currentTimeMillis() - position;
                    } else {
                        // With a saved offset of 30000 and now at 100000, the base becomes 70000,
                        // so elapsed time carries on from where the pause left it; the static
                        // sessionStartMillis gets the same value.
                        Breathing478Activity.sessionStartMillis = activity.sessionBaseMillis = System.currentTimeMillis() - activity.pauseStartMillis;
                    }
                } else {
                    // A device has no local position, so only the pause offset rebuilds the base,
                    // and this happens before action 12/5 is sent.
                    Breathing478Activity.sessionStartMillis = activity.sessionBaseMillis = System.currentTimeMillis() - activity.pauseStartMillis;
                    if (!activity.requestPending) {
                        ArrayList list = new ArrayList<>();
                        activity.requestPending = true;
                        ActionSender.doAction(com.bumptech.glide.e.d, 12, 5, list, new BreathingResponseHandler(activity, 2));
                    }
                }
                Animator scaleXAnimator = activity.scaleXAnimator;
                if (scaleXAnimator != null) {
                    scaleXAnimator.resume();
                }
                Animator scaleYAnimator = activity.scaleYAnimator;
                if (scaleYAnimator != null) {
                    scaleYAnimator.resume();
                }
                // The cycle runnable is posted right away, so breathing restarts without a delay.
                activity.mainHandler.post(activity.cycleRunnable);
                activity.getWindow().addFlags(128);
                activity.notifyPlaybackState(true);
                activity.updateLayoutVisibility();
                activity.scheduleAutoHide();
                activity.scheduleAutoHide();
                return;
            }
            case 4: {
                activity.endSession();
                return;
            }
            case 5: {
                activity.startSession();
                activity.scheduleAutoHide();
                return;
            }
            case 6: {
                SelectDeviceDialog dialog = new SelectDeviceDialog();
                // The dialog opens with both its selected mode and volume mode set to the current
                // device type.
                dialog.selectedMode = dialog.volumeMode = activity.deviceType;
                dialog.deviceSelector = new androidx.camera.core.impl.d_2(activity, 19);
                dialog.showDialog(activity.getSupportFragmentManager());
                activity.scheduleAutoHide();
                return;
            }
            default:
                // Visibility 0 is View.VISIBLE. When none of the three layouts is showing, the
                // active one is brought back; otherwise the showing controls fade out.
                if (activity.idleLayout.getVisibility() != 0 && activity.runningLayout.getVisibility() != 0 && activity.pausedLayout.getVisibility() != 0) {
                    activity.showActiveLayout();
                } else {
                    activity.fadeOutActiveLayout();
                }
                return;
        }
    }
}
