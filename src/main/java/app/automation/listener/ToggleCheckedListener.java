/*
 * Reacts to the two switches on the light automation page: type 0 is the automation's enabled
 * switch and any other type the lying-down light-off switch. Only user presses count: a change
 * made from code leaves isPressed false and sends nothing. Each user change sends one field
 * through sendUpdate together with two actions built from the new state, the second of which also
 * receives the shared listener array.
 */
package app.automation.listener;

import android.widget.CompoundButton;

import app.sleep.DeferredAction;
import app.tasks.TaskRunnable;

import androidx.lifecycle.j0_2;

import com.smarthome.automation.LightAutomationActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自动化开关选中状态监听器。
 *
 * <p>用户手动切换开关时提交对应的自动化配置。</p>
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // 所属页面
    public final LightAutomationActivity targetPage;

    // 开关监听器列表
    public final CompoundButton.OnCheckedChangeListener[] listeners;

    // 开关类型
    public final int type;

    /**
     * 构造开关监听器。
     *
     * @param targetPage 目标页面
     * @param onCheckedChangeListenerArray 监听器列表
     * @param type 类型标识
     */
    public ToggleCheckedListener(LightAutomationActivity targetPage, CompoundButton.OnCheckedChangeListener[] onCheckedChangeListenerArray, int type) {
        this.type = type;
        this.targetPage = targetPage;
        // The array is kept by reference and passed on to the actions built in onCheckedChanged.
        listeners = onCheckedChangeListenerArray;
    }

    /**
     * 复选框状态变化。
     *
     * @param compoundButton 复选按钮
     * @param isChecked 是否选中
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener[] checkedChangeListenerArray = listeners;
        LightAutomationActivity targetPage = this.targetPage;
        switch (type) {
            // 自动化启用开关
            case 0:
                // 只处理用户手动切换
                if (compoundButton.isPressed()) {
                    // ToggleRunnable type 0 sets the page's controls enabled or disabled to match
                    // the new state and marks the page's result as changed.
                    ToggleRunnable ToggleRunnable = new ToggleRunnable(0, targetPage, isChecked);
                    j0_2 revertAction = new j0_2(targetPage, isChecked, checkedChangeListenerArray);
                    JSONObject ActionRequestJSONObject = new JSONObject();
                    try {
                        ActionRequestJSONObject.put("enabled", isChecked);
                        targetPage.sendUpdate(ActionRequestJSONObject, ToggleRunnable, revertAction);
                    } catch (JSONException e) {
                        LightAutomationActivity.showErrorToast();
                    }
                }
                return;

            // 躺下关灯开关
            default:
                // 只处理用户手动切换
                if (compoundButton.isPressed()) {
                    // For this switch a TaskRunnable with code 4 takes the place of
                    // ToggleRunnable.
                    TaskRunnable ToggleRunnable = new TaskRunnable(targetPage, 4);
                    DeferredAction DeferredAction = new DeferredAction(targetPage, isChecked, checkedChangeListenerArray, 3);
                    JSONObject request = new JSONObject();
                    try {
                        request.put("lying_down_light_off", isChecked);
                        targetPage.sendUpdate(request, ToggleRunnable, DeferredAction);
                    } catch (JSONException e2) {
                        LightAutomationActivity.showErrorToast();
                        // On a JSON failure the DeferredAction runs at once after the toast,
                        // instead of being handed to sendUpdate.
                        DeferredAction.run();
                    }
                }
                return;
        }
    }
}
