package app.sleep.callbacks;

/**
 * 带选中状态的选项数据类。
 */
public final class OptionItem {

    /** 选项标识键 */
    public final String key;

    /** 选项显示文本 */
    public final String label;

    /** 是否为当前选中项 */
    public boolean selected;

    /**
     * 构造方法。
     *
     * @param key   选项标识键
     * @param label 选项显示文本
     */
    public OptionItem(String key, String label) {
        this.key = key;
        this.label = label;
        // Every item starts unselected. Callers set selected afterwards.
        this.selected = false;
    }
}
