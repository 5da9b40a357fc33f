/*
 * Dispatches the player screen's clicks on kind: 0 closes the screen, 1 pauses, 2 resumes, 3 and 4
 * stop, 5 plays, 6 opens the device picker and any other kind opens the timer picker. Pause and
 * resume either drive the phone's playerController (deviceType 0) or send a device command through
 * ActionSender with an AmbientSoundCallback of kind 4 or 5. Either way playState, panels, the
 * service and the countdown are updated at once, before any device reply.
 */
package app.sleep.callbacks;

import android.view.View;

import com.smarthome.sleep.AmbientSoundPlayActivity;
import com.smarthome.sleep.SelectDeviceDialog;
import com.smarthome.sleep.SetTimerDialog;

import java.util.ArrayList;

import app.callbacks.ActionSender;

/** Click handler for the ambient sound player's controls, selected by kind. */
public final class AmbientSoundPlayClickListener implements View.OnClickListener {
    public final AmbientSoundPlayActivity activity;
    public final int kind;

    public AmbientSoundPlayClickListener(AmbientSoundPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                // deviceType 0 means the phone plays the sound itself; player exceptions are
                // swallowed so the local state below is still updated.
                if (activity.deviceType == 0)
                    try {
                        // phone playback — just pause
                        activity.playerController.pause();
                        activity.uiHandler.removeCallbacks(activity.uiUpdater);
                    } catch (Exception ignored) {
                    }
                else if (!activity.requesting) {
                    // Device playback: send pause command
                    ArrayList pauseIn = new ArrayList<>();
                    // Set before sending, so a second tap before the reply sends no duplicate
                    // command.
                    activity.requesting = true;
                    ActionSender.send(com.bumptech.glide.e.d, 12, 3, pauseIn,
                            new AmbientSoundCallback(activity, 4));
                }

                // Update local state immediately
                activity.playState = 2;
                // Panels and the service get the new state even when no command went out because
                // one was already pending.
                activity.refreshPanels();
                activity.sendServiceUpdate(false);
                // Pause countdown
                activity.pauseTimer();
                break;
            }
            case 2: {
                if (activity.deviceType == 0)
                    try {
                        activity.playerController.resume();
                        // Posting uiUpdater restarts the UI updates that pause removed from
                        // uiHandler.
                        activity.uiHandler.post(activity.uiUpdater);
                    } catch (Exception ignored) {
                    }
                else if (!activity.requesting) {
                    ArrayList resumeIn = new ArrayList<>();
                    activity.requesting = true;
                    ActionSender.send(com.bumptech.glide.e.d, 12, 5, resumeIn,
                            new AmbientSoundCallback(activity, 5));
                }

                activity.playState = 1;
                activity.refreshPanels();
                activity.sendServiceUpdate(true);
                // Resume countdown
                activity.resumeTimer();
                break;
            }
            case 3: {
                activity.stop();
                break;
            }
            case 4: {
                activity.stop();
                break;
            }
            case 5: {
                activity.play();
                break;
            }
            case 6: {
                SelectDeviceDialog dlg = new SelectDeviceDialog();
                // Both dialog fields start at the current deviceType;
                // AmbientSoundListener.onSelected ignores a pick equal to it.
                dlg.volumeMode = dlg.selectedMode = activity.deviceType;
                dlg.deviceSelector = new AmbientSoundListener(activity);
                dlg.showDialog(activity.getSupportFragmentManager());
                break;
            }
            default: {
                SetTimerDialog dlg = new SetTimerDialog();
                // The dialog gets the device type and current minutes; the chosen minutes come
                // back through AmbientSoundListener.setVolume.
                dlg.selectedIndex = activity.deviceType;
                dlg.selectedMinutes = activity.timerMinutes;
                dlg.timerListener = new AmbientSoundListener(activity);
                dlg.showDialog(activity.getSupportFragmentManager());
                break;
            }
        }
    }
}
