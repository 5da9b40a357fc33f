/*
 * Plain data holder for one automation rule: its id and enabled flag, a schedule type with start
 * and end times kept as separate hour and minute fields, a light threshold and the light settings
 * it applies. The distance, brightness, colour temperature and colour fields start at -1 rather
 * than zero, and lyingDownLightOff starts false. toString prints every field in declaration order
 * for debugging.
 */
package app.automation.listener;

/**
 * 自动化配置数据。
 */
public final class Automation {

    /**
     * 自动化ID
     */
    public int id;

    /**
     * 启用标记
     */
    public boolean enabled;

    /**
     * 生效时段类型
     */
    public String scheduleType;

    /**
     * 开始小时
     */
    public int startHour;

    /**
     * 开始分钟
     */
    public int startMinute;

    // 结束小时
    public int endHour;

    /**
     * 结束分钟
     */
    public int endMinute;

    /**
     * 光照阈值
     */
    public int lightThreshold;

    /**
     * 检测到有人的距离
     */
    public int detectSomeoneDistance = -1;

    /**
     * 躺下后关灯
     */
    public boolean lyingDownLightOff = false;

    /**
     * 亮度
     */
    public int brightness = -1;

    /**
     * 色温
     */
    public int colorTemperature = -1;

    /**
     * 颜色
     */
    public int color = -1;

    /**
     * 返回调试文本。
     *
     * @return 对象摘要
     */
    @Override
    public String toString() {
        // scheduleType is wrapped in single quotes in the output, so a null type prints as 'null'.
        return "Automation{" +
            "id=" + id +
            ", enabled=" + enabled +
            ", scheduleType='" + scheduleType + '\''
            +
            ", startHour=" + startHour +
            ", startMinute=" + startMinute +
            ", endHour=" + endHour +
            ", endMinute=" + endMinute +
            ", lightThreshold=" + lightThreshold +
            ", detectSomeoneDistance=" + detectSomeoneDistance +
            ", lyingDownLightOff=" +
            lyingDownLightOff +
            ", brightness=" +
            brightness +
            ", colorTemperature=" +
            colorTemperature +
            ", color=" +
            color +
            '}';
    }
}
