/*
 * Holds two repeating tasks for the breathing screen, chosen by kind. Kind 0 rewrites the phase
 * countdown text once a second on mainHandler. Any other kind polls the device's playback
 * properties every 2 seconds on cycleHandler. Each run reposts itself, so the tick continues while
 * the session is running and not paused, and the poll continues while cycleScheduled is set.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.Breathing478Activity;
import com.smarthome.spec.bean.GetPropertiesRequest;

import java.util.ArrayList;

import app.callbacks.ActionSender;

public final class BreathingTickRunnable implements Runnable {

    public final int kind;
    public final Breathing478Activity activity;

    public BreathingTickRunnable(Breathing478Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // 478 呼吸循环节拍的 tick Runnable（启动下一秒tick）
                Breathing478Activity p = activity;
                if (!p.isRunning || p.isPaused) return;

                // 计算当前时间节拍
                long elapsed = System.currentTimeMillis() - p.sessionBaseMillis;
                if (elapsed < 0L) elapsed = 0L;
                // A cycle is 4 s inhale + 7 s hold + 8 s exhale = 19000 ms. For example, elapsed
                // 45500 gives phase 7500, which falls in the hold at second (7500 - 4000) / 1000 +
                // 1 = 4.
                int phase = (int) (elapsed % 19000); // 19 秒为一个呼吸周期

                String text;
                if (phase < 4000) {
                    // 吸气 4 秒钟
                    int sec = phase / 1000 + 1;
                    // Second 1 uses a string without an argument. Seconds 2 and up pass the number
                    // to a format string.
                    text = sec == 1 ? p.getString(2131951777) : p.getString(2131951778, sec);
                } else if (phase < 11000) {
                    // 保持 7 秒钟
                    int sec = (phase - 4000) / 1000 + 1;
                    text = sec == 1 ? p.getString(2131951775) : p.getString(2131951776, sec);
                } else {
                    // 呼气 8 秒钟
                    int sec = (phase - 11000) / 1000 + 1;
                    text = sec == 1 ? p.getString(2131951773) : p.getString(2131951774, sec);
                }

                p.timerText.setText(text);

                // 续约下一秒
                if (p.isRunning && !p.isPaused) {
                    p.mainHandler.postDelayed(this, 1000L);
                }
                return;
            }
            default:
                // 每 2 秒同步一次播放状态
                Breathing478Activity provider = activity;
                if (provider.cycleScheduled) {
                    if (provider.isFinishing() || provider.isDestroyed()) {
                        // A finishing or destroyed activity pauses the cycle instead of sending a
                        // request.
                        provider.pauseCycle();
                    } else if (!provider.requestPending) {
                        ArrayList<GetPropertiesRequest.Param> list = new ArrayList<>();
                        list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 12, 1));
                        list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 12, 6));
                        list.add(new GetPropertiesRequest.Param(com.bumptech.glide.e.d, 3, 2));
                        // Kind 4 takes the default onResponse branch of BreathingResponseHandler.
                        // That branch reads the playing value, audio and volume by index, in the
                        // order they are added here.
                        ActionSender.getProperties(list, new BreathingResponseHandler(provider, 4));
                    }
                    provider.cycleHandler.postDelayed(this, 2000L);
                }
        }
    }
}
