/*
 * Maps each timer option to a minute value by kind: 0 gives -1, 1 gives 5, 2 gives 10, 3 gives 30,
 * and any other kind gives 0. Every branch stores the value in selectedMinutes, refreshes the
 * option backgrounds, and passes the value to the dialog's timerListener through setVolume when a
 * listener is set. It then dismisses the dialog.
 */
package app.sleep.callbacks;

import android.view.View;

import com.smarthome.sleep.SetTimerDialog;

/**
 * 定时弹窗中定时选项的点击监听器。
 * 每个 kind 的行为相同，仅设置不同的定时值，然后回调并关闭弹窗。
 */
public final class TimerOptionClickListener implements View.OnClickListener {

    /**
     * 选项类型
     */
    public final int kind;
    /**
     * 关联的 SetTimerDialog 实例
     */
    public final SetTimerDialog dialog;

    public TimerOptionClickListener(SetTimerDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // 设置为 -1
                SetTimerDialog dialog = this.dialog;
                // The listener receives exactly the stored selectedMinutes, so the special values
                // -1 and 0 reach it unchanged, just like the minute counts.
                dialog.selectedMinutes = -1;
                dialog.updateOptionBackgrounds();
                // A null listener is allowed: the choice is still stored and the dialog still
                // closes.
                AmbientSoundListener timerListener = dialog.timerListener;
                if (timerListener != null) {
                    timerListener.setVolume(dialog.selectedMinutes);
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                // 5 分钟
                SetTimerDialog dialog = this.dialog;
                dialog.selectedMinutes = 5;
                dialog.updateOptionBackgrounds();
                AmbientSoundListener timerListener = dialog.timerListener;
                if (timerListener != null) {
                    timerListener.setVolume(dialog.selectedMinutes);
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                // 10 分钟
                SetTimerDialog dialog = this.dialog;
                dialog.selectedMinutes = 10;
                dialog.updateOptionBackgrounds();
                AmbientSoundListener timerListener = dialog.timerListener;
                if (timerListener != null) {
                    timerListener.setVolume(dialog.selectedMinutes);
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                // 30 分钟
                SetTimerDialog dialog = this.dialog;
                dialog.selectedMinutes = 30;
                dialog.updateOptionBackgrounds();
                AmbientSoundListener timerListener = dialog.timerListener;
                if (timerListener != null) {
                    timerListener.setVolume(dialog.selectedMinutes);
                }
                dialog.dismiss();
                return;
            }
            default: {
                // 设置为 0
                SetTimerDialog dialog = this.dialog;
                dialog.selectedMinutes = 0;
                // The backgrounds are refreshed from the new selectedMinutes before the listener
                // is told and the dialog closes.
                dialog.updateOptionBackgrounds();
                AmbientSoundListener timerListener = dialog.timerListener;
                if (timerListener != null) {
                    timerListener.setVolume(dialog.selectedMinutes);
                }
                dialog.dismiss();
            }
        }
    }
}
