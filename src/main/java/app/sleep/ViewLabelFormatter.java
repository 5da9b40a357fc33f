/*
 * Maps chart axis values to the weekday labels held by a breathing-disorder chart view, reading
 * the view's array on every call instead of keeping a copy. The value is rounded to an index, and
 * the view is first asked to fill its labels from today's date if they are still null. An index
 * outside the array gives an empty string, and every formatType follows this same path.
 */
package app.sleep;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.smarthome.home.SleepBreathingDisorderChartView;

import java.util.Date;

public final class ViewLabelFormatter extends ValueFormatter {
    public final SleepBreathingDisorderChartView view;
    public final int formatType;

    public ViewLabelFormatter(SleepBreathingDisorderChartView view, int formatType) {
        super();
        this.formatType = formatType;
        this.view = view;
    }

    @Override
    public String getFormattedValue(float value) {
        int index;
        String[] labels;
        switch (formatType) {
            case TYPE_CHART:
                // Rounding sends 1.5 to index 2 and -0.4 to index 0.
                index = Math.round(value);
                if (view.weekdayLabels == null) {
                    view.fillWeekDates(new Date());
                }
                labels = view.weekdayLabels;
                if (index >= 0 && index < labels.length) {
                    return labels[index];
                }
                return "";

            default:
                index = Math.round(value);
                if (view.weekdayLabels == null) {
                    view.fillWeekDates(new Date());
                }
                labels = view.weekdayLabels;
                if (index >= 0 && index < labels.length) {
                    return labels[index];
                }
                return "";
        }
    }

    private static final int TYPE_CHART = 0;
}
