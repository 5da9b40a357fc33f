package app.sleep.callbacks;

import com.smarthome.sleep.AmbientSoundPlayActivity;

import java.util.ArrayList;

import app.callbacks.ActionSender;
import widget.run.EmojiInputHelper;

/**
 * Also installed as SetTimerDialog's timerListener; setVolume stores a minutes value.
 */
public final class AmbientSoundListener implements DeviceSelectionListener {
    public final AmbientSoundPlayActivity activity;

    public AmbientSoundListener(AmbientSoundPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int newType) {
        // Selecting the current device again does nothing, so playback is not interrupted.
        if (newType == activity.deviceType) return;

        // Capture old type before changing it
        int oldType = activity.deviceType;
        // Stop current playback of old type
        if (activity.playState != 0)
            if (oldType == 0) {
                activity.stopPlayback();
            } else {
                // Stop device polling
                activity.stopPolling();
                // Stop on old device
                ArrayList stopOut = new ArrayList<>();
                // The stop is sent without waiting for its result; the new target starts
                // regardless of the outcome.
                ActionSender.send(com.bumptech.glide.e.d, 12, 4, stopOut, new EmojiInputHelper(
                        5));
            }

        activity.deviceType = newType;
        // Keeps the shared callback factory on the same device type as the activity.
        CallbackHolder.callbackFactory.setSelectedDevice(newType);
        // Refresh timer card icon
        activity.updateTimerIcon();

        // Adjust the timer value to the new device type
        if (activity.timerMinutes == 0 && activity.deviceType == 0)
            activity.timerMinutes = -1;
        else if (activity.timerMinutes == -1 && activity.deviceType == 1)
            activity.timerMinutes = 0;
        // After the adjustment, 0 minutes never stays on type 0 and -1 never stays on type 1. For
        // example, switching to type 0 turns 0 into -1.
        activity.refreshTimerView();

        // Start playback on new device if was playing
        if (activity.playState != 0) activity.play();
        activity.refreshPanels();
    }

    public void setVolume(int minutes) {
        // Only playback in state 1 restarts; when paused or stopped, the new minutes are simply
        // kept for the next play.
        activity.timerMinutes = minutes;
        // Restart playback with the new timer
        if (activity.playState == 1)
            if (activity.deviceType == 0) {
                // The old timer and playback end before play, so the new minutes count from now.
                activity.cancelTimer();
                activity.playerController.stop();
                activity.play();
            } else {
                activity.cancelTimer();
                activity.stopPolling();
                activity.play();
            }
        // Refresh timer display
        activity.refreshTimerView();
    }
}
