/*
 * Returns the efficiency chart's timestamp at a given position, or 0 when the array is null or the
 * index is out of range. Both mode branches do the same lookup.
 */
package trend.chart.axis;

import com.smarthome.trend.chart.SleepEfficiencyChartView;
import com.smarthome.trend.chart.source.TimestampSource;

/**
 * 时间戳提供器
 */
public final class SleepEfficiencyTimestampProvider implements TimestampSource {
    public final int mode;
    public final SleepEfficiencyChartView chart;

    public SleepEfficiencyTimestampProvider(SleepEfficiencyChartView chart,int mode) {
        this.mode = mode;
        this.chart = chart;
    }

    @Override
    public long getTimestamp(int index) {
        long result = 0;
        switch (mode){
            case 0:
                // The array is read from the chart on every call, so replacing chart.timestamps
                // takes effect immediately.
                if (chart.timestamps != null && index >= 0 && index < chart.timestamps.length) {
                    result = chart.timestamps[index];
                } else {
                    result = 0;
                }
               break;
            default:
                if (chart.timestamps != null && index >= 0 && index < chart.timestamps.length) {
                    result = chart.timestamps[index];
                } else {
                    result = 0;
                }
                break;
        }
        return result;
    }
}
