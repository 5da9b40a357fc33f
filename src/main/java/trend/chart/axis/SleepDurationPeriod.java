/*
 * Period choice, WEEK or MONTH, read by the duration chart's axis formatter.
 */
package trend.chart.axis;

/**
 * 图表显示模式枚举
 */
public enum SleepDurationPeriod {
    WEEK,
    MONTH
}
