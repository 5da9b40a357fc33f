/*
 * Period choice, WEEK or MONTH, read by the posture chart's axis formatter.
 */
package trend.chart.axis;

/**
 * 睡眠姿势图表显示周期枚举
 */
public enum SleepPosturePeriod {
    WEEK,
    MONTH
}
