/*
 * Runnable that, when run, refreshes the y-axis labels of the captured
 * SleepBreathingDisorderChartView through its static refreshYAxisLabels method.
 */
package app.sleep;

import com.smarthome.home.SleepBreathingDisorderChartView;

public final class ChartRefreshTask implements Runnable {

    public final int kind;
    public final SleepBreathingDisorderChartView view;

    public ChartRefreshTask(SleepBreathingDisorderChartView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Case 0 and the default branch make the same call, so every kind value gives the same
        // result.
        switch (kind) {
            case 0: {
                SleepBreathingDisorderChartView.refreshYAxisLabels(view);
            } break;
            default: {
                SleepBreathingDisorderChartView.refreshYAxisLabels(view);
            } break;
        }
    }
}
