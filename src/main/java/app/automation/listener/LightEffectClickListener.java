/*
 * Handles three kinds of click in the light effect dialog: type 0 resets the light, type 1 shows
 * cool mode and any other type shows warm mode. The reset sends brightness 30, temperature 3000
 * and no colour to the page behind effectConfig, passing as callback a MultiTask that wraps a
 * LightEffectRunnable of type 2, which sets the dialog's controls to the same values.
 */
package app.automation.listener;

import android.view.View;

import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.automation.LightEffectDialog;

import adapters.MultiTask;
import app.dispatch2.TaskDispatcher;

/**
 * 灯光效果弹窗点击事件监听器。
 *
 * <p>按类型处理恢复默认灯效与模式切换。</p>
 */
public final class LightEffectClickListener
        implements View.OnClickListener {

    // 所属弹窗
    public final LightEffectDialog dialog;

    // 点击类型
    public final int type;

    /**
     * 构造点击监听器。
     *
     * @param dialog 弹窗
     * @param type 类型标识
     */
    public LightEffectClickListener(LightEffectDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    /**
     * 点击事件处理。
     *
     * @param view 视图控件
     */
    @Override
    public void onClick(View view) {
        switch (type) {
            // 恢复默认亮度与色温
            case 0:
                LightEffectDialog dialog = this.dialog;
                TaskDispatcher TaskDispatcher =
                        dialog.effectConfig;
                // Without a dispatcher there is no page to send to, so the click does nothing, not
                // even resetting the dialog's controls.
                if (TaskDispatcher != null) {
                    LightEffectRunnable runnable = new LightEffectRunnable(dialog, 2);
                    MultiTask MultiTask = new MultiTask(5, TaskDispatcher, runnable);
                    // These numbers must stay equal to the 30 and 3000 that LightEffectRunnable
                    // type 2 writes into the dialog, or the page and dialog would show different
                    // defaults.
                    LightAutomationActivity.sendLightTrigger(
                            (LightAutomationActivity)
                                    TaskDispatcher.target,
                            30,
                            3000,
                            -1,
                            false,
                            MultiTask);
                }
                return;

            // 显示冷色模式
            case 1:
                this.dialog.showCoolMode();
                return;

            // 显示暖色模式
            default:
                this.dialog.showWarmMode();
        }
    }
}
