package trend.chart.axis;

/**
 * Period a trend chart shows: one week or one month.
 */
public enum ScoreChartMode {
    WEEK,
    MONTH
}
