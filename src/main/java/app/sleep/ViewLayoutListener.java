/*
 * Waits for the breathing-disorder chart's next global layout, then unregisters itself so it runs
 * only once. It then posts a DispatchRunnable on the chart with a 100 ms delay. formatType picks
 * the code passed to that runnable: 1 for TYPE_CHART and 2 for any other type.
 */
package app.sleep;

import android.view.ViewTreeObserver;

import com.smarthome.home.SleepBreathingDisorderChartView;

public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SleepBreathingDisorderChartView view;
    public final int formatType;

    public ViewLayoutListener(SleepBreathingDisorderChartView view, int type) {
        this.formatType = type;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        switch (formatType) {
            case TYPE_CHART:
                SleepBreathingDisorderChartView view = this.view;
                // Removing the listener before posting stops later layout passes from scheduling
                // more runnables.
                view.chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.chart.postDelayed(new DispatchRunnable(this, 1), 100L);
                break;

            default:
                SleepBreathingDisorderChartView chartView = this.view;
                chartView.chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                chartView.chart.postDelayed(new DispatchRunnable(this, 2), 100L);
                break;
        }
    }

    private static final int TYPE_CHART = 0;
}
