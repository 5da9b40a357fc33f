package androidx.preference;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.alarm.AlarmSettingActivity;
import com.smarthome.alarm.ringtone.RingtoneSelectionActivity;
import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.automation.LightEffectDialog;
import com.smarthome.light.LightControlActivity;
import com.smarthome.sleep.AmbientSoundPlayActivity;
import com.smarthome.sleep.SelectDeviceDialog;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;
import java.util.List;

import androidx.camera.video.internal.audio.f_2;
import app.automation.listener.ValueUpdateRunnable;
import app.callback2.ListCallback;
import app.callbacks.ActionSender;
import app.dispatch.ProgressIconLayoutListener;
import app.dispatch.TaskRunnable;

/**
 * The app's seek bar listeners, chosen by kind: new d0_2(owner, kind), owner in b.
 * 2: the OQC screen's volume (sent 300 ms after the last move, or at once on release by the touch
 * listener). 3: light brightness (progress + 1 is the brightness, sent as property 2.2 on release; this object
 * is also that request's callback). 4: alarm light brightness (sent 300 ms after the last move, or
 * at once on release by the touch listener). 5: ringtone volume. 7: brightness of a light effect
 * (progress + 1, kept by the automation on release). 9: position of the ambient sound played on
 * the phone. 10: speaker volume (sent 300 ms after the last move, or at once on release).
 */
public final class d0_2 implements SeekBar.OnSeekBarChangeListener, ListCallback {
    public final int a;
    public final Object b;

    public d0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.a) {
            case 1: {
                // The ambient sound test's volume, sent with the next play.
                com.smarthome.test.AmbientSoundTestActivity activity = (com.smarthome.test.AmbientSoundTestActivity) this.b;
                activity.volume = progress;
                activity.volumeText.setText(progress + "%");
                return;
            }
            case 6: {
                // The knob screen's level: sent 300 ms after the bar stops moving.
                if (!fromUser) {
                    return;
                }
                com.smarthome.my.KnobScreenSettingsActivity activity = (com.smarthome.my.KnobScreenSettingsActivity) this.b;
                if (activity.hideRunnable != null) {
                    activity.handler.removeCallbacks(activity.hideRunnable);
                }
                activity.hideRunnable = new app.tasks.KnobScreenLevelRunnable(this,
                        (short) com.smarthome.my.KnobScreenSettingsActivity.clampPercent(progress), 1);
                activity.handler.postDelayed(activity.hideRunnable, 300L);
                return;
            }
            case 8:
                // The video's position while the bar is dragged.
                if (fromUser) {
                    ((com.smarthome.common.video.FullscreenVideoPlayerActivity) this.b).currentTimeText.setText(
                            com.smarthome.common.video.FullscreenVideoPlayerActivity.formatTime(progress));
                }
                return;
            case 3: {
                if (!fromUser) {
                    return;
                }
                LightControlActivity activity = (LightControlActivity) this.b;
                activity.brightnessText.setText((progress + 1) + "%");
                if (activity.sceneIcon != null) {
                    new ProgressIconLayoutListener(activity, progress).onGlobalLayout();
                }
                return;
            }
            case 2: {
                com.smarthome.test.OqcTestActivity activity = (com.smarthome.test.OqcTestActivity) this.b;
                if (!fromUser || progress == activity.selectedIndex) {
                    return;
                }
                if (activity.audioSource != null) {
                    activity.backgroundHandler.removeCallbacks(activity.audioSource);
                }
                activity.selectedIndex = progress;
                activity.audioSource = new f_2(progress, 15, activity);
                activity.backgroundHandler.postDelayed(activity.audioSource, 300L);
                return;
            }
            case 4: {
                AlarmSettingActivity activity = (AlarmSettingActivity) this.b;
                if (!fromUser || progress == activity.pendingBrightness) {
                    return;
                }
                if (activity.player != null) {
                    activity.handler.removeCallbacks(activity.player);
                }
                activity.pendingBrightness = progress;
                activity.player = new f_2(progress, 14, activity);
                activity.handler.postDelayed(activity.player, 300L);
                return;
            }
            case 5: {
                RingtoneSelectionActivity activity = (RingtoneSelectionActivity) this.b;
                activity.volume = progress;
                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {
                    float level = progress / (float) seekBar.getMax();
                    player.setVolume(level, level);
                }
                return;
            }
            case 7: {
                if (!fromUser) {
                    return;
                }
                LightEffectDialog dialog = (LightEffectDialog) this.b;
                dialog.brightness = progress + 1;
                dialog.updateBrightnessText();
                return;
            }
            case 9:
                if (fromUser) {
                    ((AmbientSoundPlayActivity) this.b).hintText.setText(AmbientSoundPlayActivity.formatTime(progress));
                }
                return;
            default: {
                SelectDeviceDialog dialog = (SelectDeviceDialog) this.b;
                if (!fromUser || progress == dialog.pendingVolume) {
                    return;
                }
                if (dialog.eventHandler != null) {
                    dialog.seekHandler.removeCallbacks(dialog.eventHandler);
                }
                dialog.pendingVolume = progress;
                dialog.eventHandler = new app.tasks.TaskRunnable(this, 18);
                dialog.seekHandler.postDelayed(dialog.eventHandler, 300L);
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.a) {
            case 8: {
                // The progress loop leaves the bar alone while it is dragged.
                com.smarthome.common.video.FullscreenVideoPlayerActivity activity =
                        (com.smarthome.common.video.FullscreenVideoPlayerActivity) this.b;
                activity.wasPlaying = true;
                activity.handler.removeCallbacks(activity.hideControlsTask);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.a) {
            case 8: {
                com.smarthome.common.video.FullscreenVideoPlayerActivity activity =
                        (com.smarthome.common.video.FullscreenVideoPlayerActivity) this.b;
                activity.videoView.seekTo(seekBar.getProgress());
                activity.wasPlaying = false;
                activity.scheduleHide();
                return;
            }
            case 3: {
                LightControlActivity activity = (LightControlActivity) this.b;
                int value = seekBar.getProgress() + 1;
                // Set before sending, so a poll that sees this brightness does not count it as an
                // outside change.
                activity.shownOnce = true;
                ArrayList<SetPropertiesRequest.Param> params = new ArrayList<>();
                params.add(new SetPropertiesRequest.Uint8Param(e.d, 2, 2, (short) value));
                activity.lastRequestId = ActionSender.setProperties(params, this);
                return;
            }
            case 7: {
                LightEffectDialog dialog = (LightEffectDialog) this.b;
                if (dialog.effectConfig != null) {
                    LightAutomationActivity.sendLightTrigger((LightAutomationActivity) dialog.effectConfig.target,
                            dialog.brightness, -1, -1, false, new ValueUpdateRunnable(dialog.effectConfig, dialog.brightness, 0));
                }
                return;
            }
            case 9: {
                AmbientSoundPlayActivity activity = (AmbientSoundPlayActivity) this.b;
                MediaPlayer player = activity.playerController.player;
                // Device type 0 is the phone; the speaker plays its own copy.
                if (activity.deviceType == 0 && player != null) {
                    try {
                        player.seekTo(seekBar.getProgress());
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 3: the light took the brightness (it becomes the shown state) or refused it (the bar
     * and text go back to the last known brightness).
     */
    @Override
    public final void onResponse(List list) {
        LightControlActivity activity = (LightControlActivity) this.b;
        activity.shownOnce = false;
        if (((PropertyResult) list.get(0)).code != 0) {
            t0_2.k(2131952408);
            activity.runOnUiThread(new TaskRunnable(this, 1));
            return;
        }
        activity.runOnUiThread(() -> {
            activity.brightness = activity.brightnessSeekBar.getProgress() + 1;
            activity.sendEventOnFinish = true;
            activity.updateBrightnessText();
            if (activity.powerOn) {
                activity.updateColorPreview();
            }
        });
    }

    @Override
    public final void onError(Throwable error) {
        LightControlActivity activity = (LightControlActivity) this.b;
        activity.shownOnce = false;
        t0_2.k(2131952408);
        activity.runOnUiThread(new TaskRunnable(this, 1));
    }
}
