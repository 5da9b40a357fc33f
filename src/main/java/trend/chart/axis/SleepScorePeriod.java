package trend.chart.axis;

/**
 * 图表显示周期枚举
 */
public enum SleepScorePeriod {
    /**
     * Declaration order fixes ordinal(): WEEK is 0 and MONTH is 1.
     */
    WEEK,
    MONTH
}
