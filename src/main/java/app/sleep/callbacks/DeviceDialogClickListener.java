/*
 * Turns a tap on one of the two device options into a mode choice. It stores the mode in
 * selectedMode, refreshes the selection display, and posts a DeviceDialogDismissTask on
 * touchHandler 200 ms later. The delay keeps the new selection visible briefly before the dialog
 * reports and closes.
 */
package app.sleep.callbacks;

import android.view.View;

import com.smarthome.sleep.SelectDeviceDialog;

/**
 * 选择设备弹窗中设备项的点击监听器。
 * 处理设备选项的单选点击，
 * 等待 200ms 后回调通知调用方并关闭弹窗
 */
public final class DeviceDialogClickListener implements View.OnClickListener {

    public final int kind;
    /** 关联的 SelectDeviceDialog */
    public final SelectDeviceDialog dialog;

    /**
     * 构造方法。
     *
     * @param dialog 关联的设备选择弹窗
     * @param kind   按钮类型
     */
    public DeviceDialogClickListener(SelectDeviceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // 选中模式 0 并延迟关闭
                SelectDeviceDialog dialog = this.dialog;
                dialog.selectedMode = 0;
                dialog.updateSelectionUi();
                // The dismiss task's kind differs per option, but both of its branches act the
                // same way, so the choice travels in selectedMode rather than in that kind.
                dialog.touchHandler.postDelayed(new DeviceDialogDismissTask(dialog, 1), 200L);
                return;
            }
            default: {
                // 选中模式 1 并延迟关闭
                SelectDeviceDialog dialog = this.dialog;
                dialog.selectedMode = 1;
                dialog.updateSelectionUi();
                dialog.touchHandler.postDelayed(new DeviceDialogDismissTask(dialog, 0), 200L);
            }
        }
    }
}
