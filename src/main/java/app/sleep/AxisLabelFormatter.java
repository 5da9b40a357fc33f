/*
 * Turns chart x-axis positions into label strings for several sleep trend charts. Most
 * constructors build a seven-entry label array from string resources through the given view's
 * context; the breathing-disorder constructor instead takes that view's weekdayLabels. Each
 * constructor also records a formatType. The charting library then calls getFormattedValue with an
 * axis value, which becomes an index into labels, and any index outside the array gives an empty
 * string. The labels reference is fixed at construction, so a later reassignment of the view's
 * weekdayLabels is not seen here.
 */
package app.sleep;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.smarthome.home.SleepBreathingDisorderChartView;
import com.smarthome.trend.chart.RespiratoryDisturbanceChartView;
import com.smarthome.trend.chart.SleepDurationChartView;
import com.smarthome.trend.chart.SleepEfficiencyChartView;
import com.smarthome.trend.chart.SleepPostureChartView;
import com.smarthome.trend.chart.SleepRegularityChartView;
import com.smarthome.trend.chart.SleepScoreChartView;

import java.util.Date;

/**
 * Holds the label table and the type that decides between truncating and rounding in
 * getFormattedValue.
 */
public final class AxisLabelFormatter extends ValueFormatter {
    /**
     * Index-to-label table: axis position i shows labels[i].
     */
    public final String[] labels;
    /**
     * Selects the lookup rule. TYPE_DEFAULT truncates the value, and every other type rounds it,
     * including 4 and 8, which come from the efficiency and score constructors.
     */
    public final int formatType;

    /**
     * Every type value, 4 or not, takes the same branch, so type only changes formatType and
     * through it the rounding rule.
     */
    public AxisLabelFormatter(SleepEfficiencyChartView view, int type) {
        this.formatType = type;
        switch (type) {
            case 4:
            default:
                labels = new String[]{
                    view.getContext().getString(2131952864),
                    view.getContext().getString(2131952868),
                    view.getContext().getString(2131952869),
                    view.getContext().getString(2131952867),
                    view.getContext().getString(2131952863),
                    view.getContext().getString(2131952865),
                    view.getContext().getString(2131952866)
                };
                break;
        }
    }

    /**
     * Same seven resources as the efficiency chart, with formatType fixed at 6 so lookups round.
     */
    public AxisLabelFormatter(SleepRegularityChartView view) {
        this.formatType = 6; // TYPE_REGULARITY
        labels = new String[]{
            view.getContext().getString(2131952864),
            view.getContext().getString(2131952868),
            view.getContext().getString(2131952869),
            view.getContext().getString(2131952867),
            view.getContext().getString(2131952863),
            view.getContext().getString(2131952865),
            view.getContext().getString(2131952866)
        };
    }

    /**
     * Every type value goes through the single default branch, so the labels never depend on type.
     */
    public AxisLabelFormatter(SleepScoreChartView view, int type) {
        this.formatType = type;
        switch (type) {
            case 8:
            default:
                labels = new String[]{
                    view.getContext().getString(2131952864),
                    view.getContext().getString(2131952868),
                    view.getContext().getString(2131952869),
                    view.getContext().getString(2131952867),
                    view.getContext().getString(2131952863),
                    view.getContext().getString(2131952865),
                    view.getContext().getString(2131952866)
                };
                break;
        }
    }

    /**
     * Same seven resources, with formatType fixed at 5 so lookups round.
     */
    public AxisLabelFormatter(SleepPostureChartView view) {
        this.formatType = 5; // TYPE_POSTURE
        labels = new String[]{
            view.getContext().getString(2131952864),
            view.getContext().getString(2131952868),
            view.getContext().getString(2131952869),
            view.getContext().getString(2131952867),
            view.getContext().getString(2131952863),
            view.getContext().getString(2131952865),
            view.getContext().getString(2131952866)
        };
    }

    /**
     * The view is asked to fill its labels from today's date only while they are still null, and
     * labels is read from the view after that call. TYPE_DEFAULT means a value of 2.9 truncates to
     * index 2.
     */
    public AxisLabelFormatter(SleepBreathingDisorderChartView sleepBreathingDisorderChartView) {
        super();
        this.formatType = TYPE_DEFAULT;
        if (sleepBreathingDisorderChartView.weekdayLabels == null) {
            sleepBreathingDisorderChartView.fillWeekDates(new Date());
        }
        this.labels = sleepBreathingDisorderChartView.weekdayLabels;
    }

    /**
     * Uses a different set of seven resources from the other charts, and TYPE_RESPIRATORY_WEEK (1)
     * makes lookups round.
     */
    public AxisLabelFormatter(RespiratoryDisturbanceChartView respiratoryDisturbanceChartView) {
        super();
        this.formatType = TYPE_RESPIRATORY_WEEK;
        this.labels = new String[]{
            respiratoryDisturbanceChartView.getContext().getString(2131952304),
            respiratoryDisturbanceChartView.getContext().getString(2131952821),
            respiratoryDisturbanceChartView.getContext().getString(2131952862),
            respiratoryDisturbanceChartView.getContext().getString(2131952779),
            respiratoryDisturbanceChartView.getContext().getString(2131952054),
            respiratoryDisturbanceChartView.getContext().getString(2131952536),
            respiratoryDisturbanceChartView.getContext().getString(2131952765)
        };
    }

    /**
     * TYPE_DURATION_WEEK (2) makes lookups round over the same seven resources used by the
     * efficiency chart.
     */
    public AxisLabelFormatter(SleepDurationChartView sleepDurationChartView) {
        super();
        this.formatType = TYPE_DURATION_WEEK;
        this.labels = new String[]{
            sleepDurationChartView.getContext().getString(2131952864),
            sleepDurationChartView.getContext().getString(2131952868),
            sleepDurationChartView.getContext().getString(2131952869),
            sleepDurationChartView.getContext().getString(2131952867),
            sleepDurationChartView.getContext().getString(2131952863),
            sleepDurationChartView.getContext().getString(2131952865),
            sleepDurationChartView.getContext().getString(2131952866)
        };
    }

    /**
     * Under TYPE_DEFAULT, 2.6 truncates to index 2, while any other type rounds it to 3. Negative
     * values differ too: -0.6 truncates to 0 and shows labels[0], but it rounds to -1, which gives
     * an empty string.
     */
    @Override
    public String getFormattedValue(float value) {
        switch (formatType) {
            case TYPE_DEFAULT:
                // Truncates instead of rounding for this type
                int index = (int) value;
                if (index >= 0 && index < labels.length) {
                    return labels[index];
                }
                return "";

            case TYPE_DURATION_WEEK:
            case TYPE_RESPIRATORY_WEEK:
            case TYPE_POSTURE:
            case TYPE_REGULARITY:
            default:
                int roundedValue = Math.round(value);
                if (roundedValue >= 0 && roundedValue < labels.length) {
                    return labels[roundedValue];
                }
                return "";
        }
    }

    /**
     * Types 4 and 8, passed by the efficiency and score constructors, have no named constant and
     * take the rounding branch.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_DURATION_WEEK = 2;
    private static final int TYPE_RESPIRATORY_WEEK = 1;
    private static final int TYPE_REGULARITY = 6;
    private static final int TYPE_POSTURE = 5;
}
