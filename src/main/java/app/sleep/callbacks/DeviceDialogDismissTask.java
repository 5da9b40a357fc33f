/*
 * Runs after the 200 ms delay to pass the chosen mode to the dialog's deviceSelector and then
 * dismiss the dialog.
 */
package app.sleep.callbacks;

import com.smarthome.sleep.SelectDeviceDialog;

/**
 * 延迟关闭 SelectDeviceDialog 的 Runnable。
 * 在用户点击设备选项后延迟执行，先回调通知调用方，再关闭弹窗。
 */
public final class DeviceDialogDismissTask implements Runnable {

    public final int kind;
    public final SelectDeviceDialog dialog;

    public DeviceDialogDismissTask(SelectDeviceDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // 先回调通知调用方，再关闭弹窗
                SelectDeviceDialog dialog = this.dialog;
                int selected = dialog.selectedMode;
                // The selector is called only when the chosen mode differs from volumeMode and a
                // selector is set. Picking the current mode again, for example 1 when volumeMode
                // is 1, just closes the dialog.
                if (selected != dialog.volumeMode && dialog.deviceSelector != null) {
                    dialog.deviceSelector.onSelected(selected);
                }
                dialog.dismiss();
                return;
            }
            default: {
                // 先回调通知调用方，再关闭弹窗
                SelectDeviceDialog dialog = this.dialog;
                int selected = dialog.selectedMode;
                if (selected != dialog.volumeMode && dialog.deviceSelector != null) {
                    dialog.deviceSelector.onSelected(selected);
                }
                dialog.dismiss();
            }
        }
    }
}
