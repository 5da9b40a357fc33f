package trend.chart.axis;

import com.smarthome.trend.chart.SleepScoreChartView;
import com.smarthome.trend.chart.source.TimestampSource;

/**
 * Gives the score chart's timestamp at an index (mode 0 the week chart, 1 the month chart; both
 * read the same array), or 0 when there is none.
 */
public final class HighlightCallback implements TimestampSource {
    public final SleepScoreChartView chart;
    public final int mode;

    public HighlightCallback(SleepScoreChartView chart, int mode) {
        this.mode = mode;
        this.chart = chart;
    }

    @Override
    public long getTimestamp(int index) {
        long[] timestamps = chart.timestamps;
        if (timestamps == null || index < 0 || index >= timestamps.length) {
            return 0;
        }
        return timestamps[index];
    }
}
