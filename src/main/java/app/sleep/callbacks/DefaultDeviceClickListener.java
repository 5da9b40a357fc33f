/*
 * Handles clicks on the default-device selection page. Kind 0 closes the page, kinds 1 and 2 mark
 * option 1 or option 0 as selected, and any other kind confirms. Confirming needs a selection
 * other than -1. It stores the choice through CallbackHolder.callbackFactory, opens either the
 * breathing screen or the ambient sound player depending on fromBreathing, and closes this page.
 */
package app.sleep.callbacks;

import android.content.Intent;
import android.view.View;

import com.smarthome.sleep.AmbientSoundPlayActivity;
import com.smarthome.sleep.Breathing478Activity;
import com.smarthome.sleep.SelectDefaultDeviceActivity;

/**
 * 选择默认设备页面的按钮点击监听器。
 * 处理：返回、两个设备选项、完成确认
 */
public final class DefaultDeviceClickListener implements View.OnClickListener {

    /** 按钮类型 */
    public final int kind;
    /** 关联的活动实例 */
    public final SelectDefaultDeviceActivity activity;

    public DefaultDeviceClickListener(SelectDefaultDeviceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SelectDefaultDeviceActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // 返回按钮：关闭页面
                int defaultOption = SelectDefaultDeviceActivity.defaultOption;
                activity.finish();
                return;
            }
            case 1: {
                // 选中设备选项 1
                activity.selectedOption = 1;
                activity.updateSelectionUi();
                return;
            }
            case 2: {
                // 选中设备选项 0
                activity.selectedOption = 0;
                activity.updateSelectionUi();
                return;
            }
            default: {
                // 完成按钮：保存默认设备并跳转
                int selected = activity.selectedOption;
                // -1 means nothing has been chosen yet, so the confirm click does nothing until an
                // option is picked.
                if (selected != -1) {
                    CallbackHolder.callbackFactory.setSelectedDevice(selected);

                    Intent intent;
                    if (activity.fromBreathing) {
                        // 从呼吸练习页面进入：跳转到 Breathing478Activity
                        intent = new Intent(activity, Breathing478Activity.class);
                    } else {
                        // 否则跳转到 AmbientSoundPlayActivity
                        intent = new Intent(activity, AmbientSoundPlayActivity.class);
                        // Only the ambient sound player receives sound_type, copied from this
                        // page's soundType.
                        intent.putExtra("sound_type", activity.soundType);
                    }
                    activity.startActivity(intent);
                    // Finishing after startActivity keeps this page out of the back stack, so
                    // pressing back on the next screen skips it.
                    activity.finish();
                }
            }
        }
    }
}
