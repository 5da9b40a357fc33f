/*
 * Handles device replies for the 478 breathing screen, with kind choosing the behaviour. Kind 0
 * follows a play command and, on success, defers its next step by 500 ms. Kinds 1 and 2 post
 * TaskRunnable follow-ups after 300 ms. Kind 3 reads playback state to resume the timer at the
 * right offset. Any other kind, such as the 4 used by the 2-second poll, mirrors the device's
 * playing state and volume into the activity. Several branches clear activity.requestPending, the
 * flag the poll checks before sending and the sync branch checks before applying results.
 */
package app.sleep.callbacks;

import com.smarthome.event.DeviceVolumeChangedEvent;
import com.smarthome.sleep.Breathing478Activity;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.spec.bean.PropertyResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.callback2.ActionCallback;
import app.callback2.ListCallback;
import app.tasks.TaskRunnable;

/**
 * 冥想-呼吸-478呼吸法活动的异步回调处理器。
 */
public final class BreathingResponseHandler implements ActionCallback, ListCallback {

    /**
     * Chooses the branch in every callback. The same value can mean different things in onError,
     * onActionResult and onResponse.
     */
    public final int kind;
    public final Breathing478Activity activity;

    public BreathingResponseHandler(Breathing478Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable error) {
        switch (kind) {
            case 0: {
                Breathing478DelayedTask runnable = new Breathing478DelayedTask(this, 0);
                Breathing478Activity activity = this.activity;
                activity.runOnUiThread(runnable);
                // Clearing requestPending after a failure lets the periodic poll send requests
                // again.
                activity.requestPending = false;
                return;
            }
            case 1:
                activity.requestPending = false;
                return;
            case 2:
                activity.requestPending = false;
                return;
            case 3: {
                error.getMessage();
                return;
            }
            default:
        }
    }

    @Override
    public void onActionResult(ActionResult result) {
        switch (kind) {
            case 0: {
                // 发送播放指令的结果
                int code = result.code;
                Breathing478Activity activity = this.activity;
                // A nonzero code clears requestPending and runs the failure task on the UI thread.
                // Code 0 leaves the flag set and defers the next step by 500 ms on cycleHandler.
                if (code != 0) {
                    activity.runOnUiThread(new Breathing478DelayedTask(this, 1));
                    activity.requestPending = false;
                } else {
                    activity.cycleHandler.postDelayed(new Breathing478DelayedTask(this, 2), 500L);
                }
                return;
            }
            case 1: {
                int code = result.code;
                activity.cycleHandler.postDelayed(new TaskRunnable(this, 16), 300L);
                return;
            }
            default: {
                int code = result.code;
                activity.cycleHandler.postDelayed(new TaskRunnable(this, 17), 300L);
            }
        }
    }

    @Override
    public void onResponse(List list) {
        switch (kind) {
            case 3:
                // 异步获取播放状态列表，据此恢复呼吸计时
                if (list != null && list.size() >= 3) {
                    int state = ((PropertyResult) list.get(0)).getValueAsInt();
                    int seconds = ((PropertyResult) list.get(1)).getValueAsInt();
                    String uri = ((PropertyResult) list.get(2)).getValueAsString();

                    if ("voice.breathing_technique".equals(uri)) {
                        // Only state 1 with a positive seconds value counts as still playing.
                        // Otherwise the shared start time is cleared.
                        if (state != 1 || seconds <= 0) {
                            Breathing478Activity.sessionStartMillis = 0L;
                        } else {
                            long initMillis;
                            long pgMs = Breathing478Activity.sessionStartMillis;
                            // A stored start time takes priority. Without one, the elapsed offset
                            // is derived from the seconds value against the 76 s session, and
                            // negative results are clamped to 0. For example, 40 seconds gives
                            // 76000 - 40000 = 36000 ms already elapsed.
                            if (pgMs > 0L) {
                                initMillis = System.currentTimeMillis() - pgMs;
                                if (initMillis < 0L) initMillis = 0L;
                            } else {
                                initMillis = 76000L - seconds * 1000L;
                                if (initMillis < 0L) initMillis = 0L;
                            }
                            // An offset of 76000 ms or more means the session is already over, so
                            // the start time is reset instead of resuming.
                            if (initMillis >= 76000L) {
                                Breathing478Activity.sessionStartMillis = 0L;
                            } else {
                                DeferredCall callTask = new DeferredCall(this, initMillis, 1);
                                activity.runOnUiThread(callTask);
                            }
                        }
                    }
                }
                return;
            default: {
                // 同步设备的播放状态与音量
                if (activity.requestPending) {
                    return;
                }
                if (list != null && list.size() >= 3) {
                    PropertyResult r0 = (PropertyResult) list.get(0);
                    PropertyResult r1 = (PropertyResult) list.get(1);
                    PropertyResult r2 = (PropertyResult) list.get(2);

                    // Both the playing value and the audio must read successfully. The volume at
                    // index 2 is optional.
                    if (r0.code != 0 || r1.code != 0) return;

                    byte playingValue = r0.getValueAsByte();
                    String currentAudio = r1.getValueAsString();

                    // 判断是否为 478 Breathing Technique
                    if (!"voice.breathing_technique".equals(currentAudio)) {
                        // Any audio other than the breathing track pauses the local cycle.
                        activity.pauseCycle();
                        return;
                    }

                    if (activity.requestPending && playingValue == 0) {
                        return;
                    }

                    // A playing value of 0 pauses the local animation to match the device.
                    if (playingValue == 0) {
                        activity.pauseCycle();
                    }

                    if (r2.code == 0) {
                        // 设备音量变化时发送事件
                        int deviceVolume = r2.getValueAsByte() & 0xFF;
                        int prevVolume = activity.selectedIndex;
                        // A selectedIndex of -1 means no volume has been seen yet, so the first
                        // reading is only stored. Later readings post a DeviceVolumeChangedEvent
                        // only when the value changes. For example, readings of 40 then 55 post
                        // one event carrying 55.
                        if (prevVolume != -1 && deviceVolume != prevVolume) {
                            EventBus.getDefault().post(new DeviceVolumeChangedEvent(deviceVolume));
                        }
                        activity.selectedIndex = deviceVolume;
                    }
                }
                return;
            }
        }
    }
}
