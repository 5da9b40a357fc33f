package trend.chart.axis;

import android.view.ViewTreeObserver;

import app.sleep.DispatchRunnable;
import com.smarthome.trend.chart.SleepScoreChartView;

/**
 * Once the score chart is laid out (mode 0 the week chart, else the month chart), stops listening
 * and posts the marker height and score label update (task code 24 or 25).
 */
public final class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SleepScoreChartView chart;
    public final int mode;

    public ChartLayoutListener(SleepScoreChartView chart, int mode) {
        this.mode = mode;
        this.chart = chart;
    }

    @Override
    public void onGlobalLayout() {
        switch (mode) {
            case 0:
                chart.weekChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                chart.weekChart.post(new DispatchRunnable(this, 24));
                break;
            default:
                chart.monthChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                chart.monthChart.post(new DispatchRunnable(this, 25));
                break;
        }
    }
}
