/*
 * Writes a value sent from the light effect dialog into the light automation page held by the
 * dispatcher's target: type 0 sets brightness, type 1 sets colour temperature and clears colour to
 * -1, and any other type sets colour and clears temperature to 0. LightAutomationClickListener
 * reads these fields back when it reopens the dialog, so one of colour and temperature is always
 * cleared by a type 1 or 2 update.
 */
package app.automation.listener;

import com.smarthome.automation.LightAutomationActivity;

import app.dispatch2.TaskDispatcher;

/**
 * 亮度、色温与颜色值更新执行单元。
 *
 * <p>按类型把提交成功的值写回灯光自动化页面。</p>
 */
public final class ValueUpdateRunnable
        implements Runnable {

    // 持有页面的执行对象
    public final TaskDispatcher target;

    // 更新类型
    public final int type;

    // 要写回的值
    public final int value;

    /**
     * 构造更新执行单元。
     *
     * @param target 执行目标
     * @param value 值
     * @param type 类型标识
     */
    public ValueUpdateRunnable(TaskDispatcher target, int value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    /**
     * 执行任务体。
     *
     * 无返回值。
     */
    @Override
    public void run() {
        switch (type) {
            // 亮度
            case 0:
                ((LightAutomationActivity) target.target).brightnessValue = value;
                return;

            // 色温，同时清除颜色
            case 1:
                LightAutomationActivity targetPage = (LightAutomationActivity)
                        target.target;
                targetPage.colorTempValue = value;
                targetPage.colorValue = -1;
                return;

            // 颜色，同时清除色温
            default:
                targetPage = (LightAutomationActivity) target.target;
                targetPage.colorValue = value;
                // Temperature is cleared to 0 rather than -1; the dialog seeding copies only a
                // positive temperature, so 0 is skipped there.
                targetPage.colorTempValue = 0;
        }
    }
}
