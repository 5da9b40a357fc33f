/*
 * Period choice, WEEK or MONTH, that decides how respiratory axis labels read.
 */
package trend.chart.axis;

/**
 * 呼吸紊乱图表显示周期枚举
 */
public enum RespiratoryPeriod {
    WEEK,
    MONTH
}
