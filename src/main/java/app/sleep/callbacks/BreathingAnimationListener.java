/*
 * Chains the three phases of a breathing cycle. When one scale animation ends, the listener for
 * that phase starts the next phase with its duration in milliseconds: a 7000 ms hold after inhale,
 * an 8000 ms exhale after hold, and a 4000 ms inhale after exhale. Every step first checks that
 * the activity is running and not paused, so pausing or stopping breaks the chain at the next
 * phase boundary.
 */
package app.sleep.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.smarthome.sleep.Breathing478Activity;

/**
 * 呼吸动画结束的监听器。
 * 动画结束后切换到下一阶段，完成全部循环后结束。
 */
public final class BreathingAnimationListener extends AnimatorListenerAdapter {

    public final int kind;
    /** 关联的活动 */
    public final Breathing478Activity activity;

    /**
     * 构造方法。
     *
     * @param activity 关联的 Breathing478Activity 实例
     * @param kind     监听器类型
     */
    public BreathingAnimationListener(Breathing478Activity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                // 吸气动画结束监听器
                Breathing478Activity activity = this.activity;
                if (activity.isRunning && !activity.isPaused) {
                    activity.holdCircle(7000);
                }
                return;
            }
            case 1: {
                // 屏住呼吸动画结束监听器
                Breathing478Activity activity = this.activity;
                if (activity.isRunning && !activity.isPaused) {
                    activity.shrinkCircle(8000);
                }
                return;
            }
            default: {
                // 呼出动画结束监听器
                Breathing478Activity activity = this.activity;
                if (activity.isRunning && !activity.isPaused) {
                    // The count rises once per finished exhale. After the fourth exhale
                    // cyclesCompleted reaches 4, and the session stops instead of starting another
                    // inhale.
                    activity.cyclesCompleted++;
                    if (activity.cyclesCompleted < 4) {
                        activity.growCircle(4000);
                    } else {
                        activity.stopSession();
                    }
                }
            }
        }
    }
}
