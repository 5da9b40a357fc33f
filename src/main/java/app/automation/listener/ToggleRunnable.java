/*
 * Applies a new switch state to one of two targets chosen by type. Type 0 treats the target as
 * LightAutomationActivity, enabling or disabling its controls and marking its result changed; any
 * other type treats it as a SwitchHolder, stores the state in its SwitchState and calls the
 * listener only when the value actually changed. The target is held as Object, so the type passed
 * in must match the object or the cast fails at run time.
 */
package app.automation.listener;

import com.smarthome.automation.LightAutomationActivity;

import app.bitmap.BitmapSizes;
import app.switches.SwitchHolder;
import app.switches.SwitchListener;
import app.switchstate.SwitchState;

/**
 * 开关状态切换执行单元。
 *
 * <p>按类型把开关状态写回页面或开关状态对象。</p>
 */
public final class ToggleRunnable
        implements Runnable {

    // 执行类型
    public final int type;

    // 新的开关状态
    public final boolean checked;

    // 执行目标
    public final Object target;

    /**
     * 构造切换执行单元。
     *
     * @param type 类型标识
     * @param target 执行目标
     * @param value 值
     */
    public ToggleRunnable(int type, Object target, boolean value) {
        this.type = type;
        this.target = target;
        checked = value;
    }

    /**
     * 执行任务体。
     *
     * 无返回值。
     */
    @Override
    public void run() {
        boolean isChecked = checked;
        Object holder = target;
        switch (type) {
            // 同步页面开关状态
            case 0:
                LightAutomationActivity targetPage = (LightAutomationActivity) holder;
                targetPage.setControlsEnabled(isChecked);
                targetPage.setResultChanged();
                return;

            // 更新开关状态并在变化时通知监听器
            default:
                SwitchHolder switchHolder = (SwitchHolder) holder;
                BitmapSizes.check();
                SwitchState SwitchState = switchHolder.state;
                boolean old
                        // 记录旧状态，避免重复通知同一状态。
                        = SwitchState.enabled;
                SwitchState.enabled = isChecked;
                if (old != isChecked) {
                    ((SwitchListener)
                                    SwitchState.listener)
                            .onSwitchChanged(isChecked);
                }
        }
    }
}
