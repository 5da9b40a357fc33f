/*
 * Serves per-index timestamps and value labels from the breathing-disorder chart view's arrays,
 * reading them on each call. A null array or an out-of-range index gives 0 for a timestamp and an
 * empty string for a label.
 */
package app.sleep;

import com.smarthome.trend.chart.source.LabelSource;
import com.smarthome.trend.chart.source.TimestampSource;
import com.smarthome.home.SleepBreathingDisorderChartView;

public final class WelteLinDataProvider implements TimestampSource, LabelSource {
    public final SleepBreathingDisorderChartView view;

    public WelteLinDataProvider(SleepBreathingDisorderChartView view) {
        this.view = view;
    }

    @Override
    public long getTimestamp(int index) {
        long[] timestamps = view.timestamps;
        if (timestamps == null || index < 0 || index >= timestamps.length) {
            return 0;
        }
        return timestamps[index];
    }

    @Override
    public String getLabel(int index) {
        float[] values = view.valueArray;
        if (values == null || index < 0 || index >= values.length) {
            return "";
        }
        // The label is the value rounded to a whole number; for example, 3.5 gives "4" and 2.4
        // gives "2".
        return String.valueOf((int)Math.round(values[index]));
    }
}
