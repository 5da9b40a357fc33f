/*
 * Routes the results of asynchronous property requests and commands to one of three screens or to
 * a stored task, chosen by the kind code fixed at construction. Kind 0 sets the device-selection
 * dialog's volume bar, kind 1 confirms or rejects a sleep-aid sound choice, kind 2 fills the sleep
 * settings page from a list of property results, and any other kind runs an f_2 task once a
 * command succeeds. Both callbacks switch on the same kind, so each handler object always takes
 * one path. The target field is cast to the type that path expects, so a kind paired with the
 * wrong target fails with a ClassCastException.
 */
package app.sleep.callbacks;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;

import androidx.camera.video.internal.audio.f_2;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.sleep.SelectDeviceDialog;
import com.smarthome.sleep.SleepAidSoundListActivity;
import com.smarthome.sleep.SleepSettingsActivity;
import com.smarthome.spec.bean.PropertyResult;

import java.util.List;

import app.callback2.ListCallback;

/**
 * 设备选择弹窗、助眠声音列表和睡眠设置页面的属性请求回调处理器。
 */
public final class ActivityResponseHandler implements ListCallback {

    /**
     * Selects the branch in both callbacks. Values 0, 1 and 2 come from the first constructor's
     * caller. Any other value, such as the 3 set by the second constructor, takes the default
     * branch, which casts target to f_2.
     */
    public final int kind;
    /**
     * The screen or runnable that results are applied to. Its runtime type must match kind,
     * because nothing checks it before the cast.
     */
    public final Object target;

    /**
     * The caller pairs target with kind. No check ties the two together.
     */
    public ActivityResponseHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always sets kind to 3, so this handler takes the default branch. On success it runs the
     * given f_2. Only the runnable is kept as the target.
     */
    public ActivityResponseHandler(SleepSettingsActivity activity, f_2 runnable) {
        this.kind = 3;
        this.target = runnable;
    }

    @Override
    public final void onError(Throwable error) {
        Object t = target;
        switch (kind) {
            case 0: {
                // 选择设备弹窗加载失败：音量条使用默认值
                SelectDeviceDialog dialog = (SelectDeviceDialog) t;
                // A failed volume read leaves the bar at 50, the same fallback onResponse uses
                // when no usable result arrives.
                dialog.volumeSeekBar.setProgress(50);
                return;
            }
            case 1: {
                // 请求失败：显示提示
                SleepAidSoundListActivity.showHint((SleepAidSoundListActivity) t);
                return;
            }
            case 2: {
                SleepSettingsActivity activity = (SleepSettingsActivity) t;
                // Even on failure the loading view is swapped for the content and the spinner is
                // cancelled, so the page does not stay on its loading state. The string resource
                // id is then passed to t0_2.k.
                activity.loadingLayout.setVisibility(View.GONE);
                activity.contentScroll.setVisibility(View.VISIBLE);
                Animator spinAnimator = activity.spinAnimator;
                if (spinAnimator != null) spinAnimator.cancel();
                t0_2.k(2131952408);
                return;
            }
            default: {
                // 睡眠设置指令下发失败：显示错误提示文案
                t0_2.k(2131952408);
            }
        }
    }

    @Override
    public final void onResponse(List list) {
        Object t = target;
        switch (kind) {
            case 0: {
                // 选择设备弹窗加载成功：设置音量条
                SelectDeviceDialog dialog = (SelectDeviceDialog) t;
                // A null or empty list, or a nonzero code, falls through to the fallback of 50.
                if (list != null && !list.isEmpty()) {
                    PropertyResult propertyResult = (PropertyResult) list.get(0);
                    if (propertyResult.code == 0) {
                        int volume = propertyResult.getValueAsByte();
                        // Masks the signed byte into the range 0..255. For example, a raw byte of
                        // -56 becomes 200 rather than a negative progress.
                        volume &= 0xFF;
                        dialog.getClass();
                        dialog.volumeSeekBar.setProgress(volume);
                        return;
                    }
                }
                dialog.volumeSeekBar.setProgress(50);
                return;
            }
            case 1: {
                // 结果码为 0 时返回所选声音并关闭页面，否则显示提示
                SleepAidSoundListActivity activity = (SleepAidSoundListActivity) t;
                if (list != null && !list.isEmpty()) {
                    PropertyResult playingStatus = (PropertyResult) list.get(0);
                    if (playingStatus.code == 0) {
                        // Code 0 sends the activity's selectedCode back to the caller under the
                        // extra "selected_code", with result code -1 (Activity.RESULT_OK), before
                        // the page closes. Any other code shows the hint instead.
                        String selectedCode = activity.selectedCode;
                        Intent intent = new Intent();
                        intent.putExtra("selected_code", activity.selectedCode);
                        activity.setResult(-1, intent);
                        activity.finish();
                        return;
                    }
                    int code = playingStatus.code;
                    SleepAidSoundListActivity.showHint(activity);
                    return;
                }
                // A null or empty list is treated like a failure and shows the same hint.
                SleepAidSoundListActivity.showHint(activity);
                return;
            }
            case 2: {
                // 睡眠设置属性获取成功：加载设置界面数据
                if (list.size() >= 2) {
                    PropertyResult r0 = (PropertyResult) list.get(0);
                    SleepSettingsActivity activity = (SleepSettingsActivity) t;
                    // Each index is applied only when its own code is 0, so one failed property
                    // does not block the others.
                    if (r0.code == 0) {
                        // Index 0 sets loaded, checks dndSwitch to match, and passes the same flag
                        // to setControlsEnabled.
                        boolean loaded = activity.loaded = ((PropertyResult) list.get(0)).getValueAsBoolean();
                        activity.dndSwitch.setChecked(loaded);
                        activity.setControlsEnabled(activity.loaded);
                    }

                    PropertyResult r1 = (PropertyResult) list.get(1);
                    if (r1.code == 0) {
                        // Index 1 is read as a short into startMinutes, which showStartTime then
                        // displays.
                        activity.startMinutes = ((PropertyResult) list.get(1)).getValueAsShort();
                        SleepSettingsActivity.showStartTime(activity);
                    }

                    if (list.size() >= 3) {
                        PropertyResult r2 = (PropertyResult) list.get(2);
                        if (r2.code == 0) {
                            activity.soundCode = ((PropertyResult) list.get(2)).getValueAsString();
                            activity.updateSoundName();
                        }
                    }

                    if (list.size() >= 4) {
                        PropertyResult r3 = (PropertyResult) list.get(3);
                        if (r3.code == 0) {
                            // Index 3 is a byte matched against the timerMinutes table, and the
                            // first equal entry becomes timerIndex. If timerMinutes held {15, 30,
                            // 60} and the byte were 30, timerIndex would become 1. If nothing
                            // matches, timerIndex keeps its previous value and the label is
                            // refreshed anyway.
                            byte minutesValue = ((PropertyResult) list.get(3)).getValueAsByte();
                            int i = 0;
                            while (i < activity.timerMinutes.length) {
                                if (activity.timerMinutes[i] == minutesValue) {
                                    activity.timerIndex = i;
                                    break;
                                }
                                i++;
                            }
                            activity.updateTimerLabel();
                        }
                    }

                    if (list.size() >= 5) {
                        PropertyResult r4 = (PropertyResult) list.get(4);
                        if (r4.code == 0) {
                            boolean synced = activity.synced = ((PropertyResult) list.get(4)).getValueAsBoolean();
                            activity.scheduleSwitch.setChecked(synced);
                            // updateVolumeControls reads the current dndSwitch state, which index
                            // 0 has already set above, together with the new synced flag.
                            activity.updateVolumeControls(activity.dndSwitch.isChecked(), activity.synced);
                        }
                    }

                    if (list.size() >= 6) {
                        PropertyResult r5 = (PropertyResult) list.get(5);
                        if (r5.code == 0) {
                            byte b = ((PropertyResult) list.get(5)).getValueAsByte();
                            // The volume value at index 5 and the fade value at index 6 are both
                            // masked to 0..255, in the same way as the dialog's volume.
                            int vol = b & 0xFF;
                            activity.volumeSeekBar.setProgress(vol);
                        }
                    }

                    if (list.size() >= 7) {
                        PropertyResult r6 = (PropertyResult) list.get(6);
                        if (r6.code == 0) {
                            byte b = ((PropertyResult) list.get(6)).getValueAsByte();
                            int fadeVol = b & 0xFF;
                            activity.fadeSeekBar.setProgress(fadeVol);
                        }
                    }

                    if (list.size() >= 8) {
                        PropertyResult r7 = (PropertyResult) list.get(7);
                        if (r7.code == 0) {
                            boolean fadeEnabled = ((PropertyResult) list.get(7)).getValueAsBoolean();
                            activity.fadeSwitch.setChecked(fadeEnabled);
                        }
                    }

                    // This runs after all fields are applied, so the content becomes visible
                    // already filled in.
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.contentScroll.setVisibility(View.VISIBLE);
                    Animator spinAnimator = activity.spinAnimator;
                    if (spinAnimator != null) spinAnimator.cancel();
                } else {
                    SleepSettingsActivity activity = (SleepSettingsActivity) t;
                    activity.loadingLayout.setVisibility(View.GONE);
                    activity.contentScroll.setVisibility(View.VISIBLE);
                    Animator spinAnimator = activity.spinAnimator;
                    if (spinAnimator != null) spinAnimator.cancel();
                }
                return;
            }
            default: {
                // 睡眠设置指令下发成功：执行设置
                if (list.isEmpty()) {
                    t0_2.k(2131952408);
                    return;
                }
                PropertyResult r0 = (PropertyResult) list.get(0);
                if (r0.code != 0) {
                    int code = ((PropertyResult) list.get(0)).code;
                    t0_2.k(2131952408);
                } else {
                    ((f_2) t).run();
                }
            }
        }
    }
}
