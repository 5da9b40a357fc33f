/*
 * Three self-rescheduling ticks for the ambient sound player, chosen by mode. Mode 0 mirrors the
 * local player's position into a seek bar and the hint text each second while it plays. Mode 1
 * counts the sleep timer down each second against endTimeMillis. Any other mode polls device
 * properties every two seconds. Each tick re-posts this same instance on its own handler (ui,
 * timer or poll) and stops re-posting once its condition fails, so a stopped loop needs a fresh
 * post to run again.
 */
package app.sleep.callbacks;

import android.media.MediaPlayer;

import com.smarthome.sleep.AmbientSoundPlayActivity;
import com.smarthome.spec.bean.GetPropertiesRequest;

import java.util.ArrayList;

import app.callbacks.ActionSender;

public final class AmbientSoundTicker implements Runnable {
    public final int mode;
    public final AmbientSoundPlayActivity activity;

    public AmbientSoundTicker(AmbientSoundPlayActivity ambientSoundPlayActivity, int mode) {
        this.mode = mode;
        this.activity = ambientSoundPlayActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Playback progress, refreshed every second while playing
                AmbientSoundPlayActivity activity = this.activity;
                if (activity.playerController.isPlaying()) {
                    MediaPlayer mediaPlayer = activity.playerController.player;
                    int currentPosition;
                    // A missing player or a throwing getCurrentPosition both count as position 0,
                    // so the views still update and the loop keeps going.
                    if (mediaPlayer != null) {
                        try {
                            currentPosition = mediaPlayer.getCurrentPosition();
                        } catch (Exception exception) {
                            currentPosition = 0;
                        }
                    } else {
                        currentPosition = 0;
                    }
                    activity.volumeSeekBar.setProgress(currentPosition);
                    activity.hintText.setText(AmbientSoundPlayActivity.formatTime(currentPosition));
                    // The loop continues only while isPlaying() holds; once playback stops, no
                    // further post is made.
                    activity.uiHandler.postDelayed(this, 1000L);
                }
                return;
            }
            case 1: {
                // Countdown of the sleep timer
                AmbientSoundPlayActivity activity = this.activity;
                // Remaining time is the stored end time minus now; for example, end 120000 and now
                // 90000 leave 30000 ms to show.
                long remaining = activity.endTimeMillis - System.currentTimeMillis();
                if (remaining <= 0L) {
                    // Zeroing both fields marks the timer as finished, and no re-post here ends
                    // the countdown. Only deviceType 0 also resets playState to 0 and redraws the
                    // panels; other types redraw just the timer view.
                    activity.endTimeMillis = 0L;
                    activity.remainingMillis = 0L;
                    if (activity.deviceType == 0) {
                        activity.playState = 0;
                        activity.refreshTimerView();
                        activity.refreshPanels();
                    } else {
                        activity.refreshTimerView();
                    }
                } else {
                    activity.showRemaining(remaining);
                    activity.timerHandler.postDelayed(this, 1000L);
                }
                return;
            }
            default: {
                // Device state polling every two seconds
                AmbientSoundPlayActivity activity = this.activity;
                if (activity.polling) {
                    // The re-post below runs in both branches, so the loop ends on a later tick
                    // only once polling has become false.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // While an earlier request is outstanding, the tick sends nothing but
                        // still reschedules itself.
                        if (!activity.requesting) {
                            ArrayList list = new ArrayList<>();
                            list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 12, 1));
                            list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 12, 6));
                            list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 12, 4));
                            list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 12, 5));
                            list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 3, 2));
                            // All five property parameters go out in one request, and the reply is
                            // handled by an AmbientSoundCallback in mode 0.
                            ActionSender.getProperties(list, new AmbientSoundCallback(activity, 0));
                        }
                    } else {
                        activity.stopPolling();
                    }
                    activity.pollHandler.postDelayed(this, 2000L);
                }
                return;
            }
        }
    }
}
