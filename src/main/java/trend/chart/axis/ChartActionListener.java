/*
 * Turns one day of the regularity chart into a label from the chart's parallel start and end
 * arrays. The arrays are read again on every call, so a new array set on the chart shows in the
 * next label.
 */
package trend.chart.axis;

import com.smarthome.trend.chart.SleepRegularityChartView;
import com.smarthome.trend.chart.source.LabelSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Label of a regularity chart day: its bed time and get-up time ("23:10-07:05"), or "" when the
 * day has none.
 */
public final class ChartActionListener implements LabelSource {
    public final SleepRegularityChartView chart;

    public ChartActionListener(SleepRegularityChartView chart) {
        this.chart = chart;
    }

    @Override
    public String getLabel(int index) {
        long[] starts = chart.startTimes;
        long[] ends = chart.endTimes;
        // A missing array, an index outside either array, or a zero time all count as no data; for
        // example, index 3 with a start array of length 3 gives "".
        if (starts == null || ends == null || index < 0 || index >= starts.length || index >= ends.length
                || starts[index] == 0 || ends[index] == 0) {
            return "";
        }
        // Each call builds its own formatter, so the default locale and time zone are those at
        // call time; the times are epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return format.format(new Date(starts[index])) + "-" + format.format(new Date(ends[index]));
    }
}
