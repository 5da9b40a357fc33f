/*
 * Receives the ambient sound player's device replies for AmbientSoundPlayActivity; kind, fixed per
 * instance, picks the branch in onResponse, onError and onActionResult. Kind 0 handles a
 * five-property poll, posting stopped, paused or position updates to the UI thread and syncing the
 * volume; other kinds in onResponse read a different property layout or post AmbientSoundStopTask.
 * Command kinds share the activity's requesting flag: AmbientSoundPlayClickListener sets it before
 * sending kind 4 (pause) or 5 (resume), and the error paths here clear it. Kind 3's result decides
 * between rolling back playState and a delayed AmbientSoundResumeTask.
 */
package app.sleep.callbacks;

import app.callback2.ActionCallback;
import app.callback2.ListCallback;
import app.tasks.TaskRunnable;

import androidx.camera.core.processing.c_2;

import com.smarthome.event.DeviceVolumeChangedEvent;
import com.smarthome.sleep.AmbientSoundPlayActivity;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.spec.bean.PropertyResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** Handles the ambient sound player's device responses, selected by kind. */
public final class AmbientSoundCallback implements ListCallback, ActionCallback {
    public final AmbientSoundPlayActivity activity;
    /**
     * Fixed per instance; values not named in a switch take that method's default branch.
     */
    public final int kind;

    public AmbientSoundCallback(AmbientSoundPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    private void ignoreError(Throwable error) {
    }

    @Override
    public void onResponse(List data) {
        switch (kind) {
            case 0: {
                AmbientSoundPlayActivity host = activity;
                {
                    // skip update if user is actively sending commands
                    if (host.requesting) return;
                    // With fewer than five results the fixed index layout can't be read, so the
                    // whole poll is dropped.
                    if (data == null || data.size() < 5) return;

                    PropertyResult playStatusResult = (PropertyResult) data.get(0);  // playStatus
                    PropertyResult modeResult = (PropertyResult) data.get(1);        // mode
                    PropertyResult posResult = (PropertyResult) data.get(2);         // position
                    PropertyResult durResult = (PropertyResult) data.get(3);         // duration
                    PropertyResult volResult = (PropertyResult) data.get(4);         // volume: unsigned byte
                    // A failed status or mode read aborts the update, volume included; position
                    // and duration codes are not checked at all.
                    if (playStatusResult.code != 0 || modeResult.code != 0) return;

                    byte statusByte = playStatusResult.getValueAsByte();
                    String modeValue = modeResult.getValueAsString();
                    // Only accept white_noise mode from device
                    if ("voice.white_noise".equals(modeValue)) {
                        if (statusByte == 0)  // 0 = stopped
                        {
                            // Returning here also skips the volume sync below, so a stop seen
                            // while a command is pending changes nothing.
                            if (host.requesting) return;
                            // DelayedAction kind 0 applies the stopped state on the UI thread;
                            // kind 1, below, applies paused.
                            host.runOnUiThread(new DelayedAction(this, 0));
                        } else if (statusByte == 1)
                        {
                            // sync position and duration from device
                            host.runOnUiThread(new c_2(this, 20, posResult, durResult));
                        } else if (statusByte == 2)  // 2 = paused
                        {
                            host.runOnUiThread(new DelayedAction(this, 1));
                        }
                        // Volume is synced for any status value, even ones other than 0, 1 and 2,
                        // as long as its own read succeeded.
                        if (volResult.code == 0) {
                            // Masking maps the signed byte to 0–255: a raw byte of -56 becomes
                            // 200.
                            int deviceVolume = volResult.getValueAsByte() & 0xFF;
                            // notify volume dialog listeners with device volume level
                            if (host.unusedIndex != -1 && deviceVolume != host.unusedIndex)
                                EventBus.getDefault().post(
                                        new DeviceVolumeChangedEvent(deviceVolume));
                            // Stored after the comparison, so the first reading after -1 only
                            // primes it; with 40 stored, a reading of 55 posts an event for 55 and
                            // stores it, and a second 55 posts nothing.
                            host.unusedIndex = deviceVolume;
                        }
                    }
                }
                break;
            }
            // Every kind other than 0 takes this branch and expects a different five-property
            // layout.
            default: {
                AmbientSoundPlayActivity host = activity;
                {
                    // Null or empty data and a too-short list both post AmbientSoundStopTask with
                    // selector 2; a failed property posts selector 1.
                    if (data == null || data.isEmpty()) {
                        host.runOnUiThread(new AmbientSoundStopTask(this, 2));
                        return;
                    }
                    // Codes are checked before the size, so a three-item list with one failed
                    // entry gets selector 1, not 2.
                    for (Object item : data) {
                        PropertyResult pr = (PropertyResult) item;
                        if (pr.code != 0) {
                            host.runOnUiThread(new AmbientSoundStopTask(this, 1));
                            return;
                        }
                    }
                    if (data.size() < 5) {
                        host.runOnUiThread(new AmbientSoundStopTask(this, 2));
                        return;
                    }
                    // Layout differs from kind 0: index 1 is the sound, 2 the volume, 3 a short
                    // remaining time, 4 the scene mode.
                    byte playState = ((PropertyResult) data.get(0)).getValueAsByte();
                    String sleepSound = ((PropertyResult) data.get(1)).getValueAsString();
                    byte volume = ((PropertyResult) data.get(2)).getValueAsByte();
                    short remainingTime = ((PropertyResult) data.get(3)).getValueAsShort();
                    String sceneMode = ((PropertyResult) data.get(4)).getValueAsString();

                    host.runOnUiThread(new AmbientSoundCommandTask(this, playState, sceneMode, sleepSound,
                            volume, remainingTime));
                }
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Kind 0 drops errors, so a failed poll leaves the screen as it was; kind 1 posts
        // AmbientSoundStopTask selector 0.
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                AmbientSoundPlayActivity host = activity;
                {
                    host.runOnUiThread(new AmbientSoundStopTask(this, 0));
                }
                break;
            }
            case 3: {
                AmbientSoundPlayActivity host = activity;
                {
                    // Kind 3 rolls back to stopped and refreshes before clearing requesting, the
                    // same as its failed onActionResult path.
                    AmbientSoundPlayActivity.showSendFailed();
                    // revert local state
                    host.playState = 0;
                    host.refreshPanels();
                    host.requesting = false;
                }
                return;
            }
            case 4: {
                AmbientSoundPlayActivity host = activity;
                {
                    AmbientSoundPlayActivity.showSendFailed();
                    host.requesting = false;
                }
                break;
            }
            // Kind 5 and every other unlisted kind show the failure and clear requesting, which
            // lets the click listener send commands again.
            default: {
                AmbientSoundPlayActivity host = activity;
                {
                    AmbientSoundPlayActivity.showSendFailed();
                    host.requesting = false;
                }
                break;
            }
        }
    }

    @Override
    public void onActionResult(ActionResult result) {
        switch (kind) {
            case 3: {
                AmbientSoundPlayActivity host = activity;
                {
                    // A failure reverts to stopped. On success requesting stays set and
                    // AmbientSoundResumeTask runs after 500 ms.
                    if (result.code != 0) {
                        AmbientSoundPlayActivity.showSendFailed();
                        // revert local state
                        host.playState = 0;
                        host.refreshPanels();
                        host.requesting = false;
                    } else {
                        host.pollHandler.postDelayed(new AmbientSoundResumeTask(this, 0), 500);
                    }
                }
                return;
            }
            case 4: {
                AmbientSoundPlayActivity host = activity;
                {
                    if (result.code != 0)
                        AmbientSoundPlayActivity.showSendFailed();
                    // Selector 14 runs after 300 ms on pollHandler whether or not the pause
                    // succeeded; this branch leaves requesting as it is.
                    host.pollHandler.postDelayed(new TaskRunnable(this, 14), 300);
                }
                break;
            }
            default: {
                AmbientSoundPlayActivity host = activity;
                {
                    if (result.code != 0)
                        AmbientSoundPlayActivity.showSendFailed();
                    // Kind 5 (resume) and any other kind post selector 15 instead, under the same
                    // rules.
                    host.pollHandler.postDelayed(new TaskRunnable(this, 15), 300);
                }
                break;
            }
        }
    }
}
