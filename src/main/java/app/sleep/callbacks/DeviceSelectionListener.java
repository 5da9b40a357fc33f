package app.sleep.callbacks;

/**
 * 选择设备弹窗的设备选择监听接口。
 */
public interface DeviceSelectionListener {
    /**
     * 用户选择设备后的回调。
     *
     * @param mode 选中的模式
     */
    void onSelected(int mode);
}
