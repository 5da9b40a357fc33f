package androidx.appcompat.view.menu;

import android.view.View;
import android.view.ViewTreeObserver;

import app.sleep.DispatchRunnable;
import com.smarthome.trend.chart.RespiratoryDisturbanceChartView;
import com.smarthome.trend.chart.SleepDurationChartView;
import com.smarthome.trend.chart.SleepPostureChartView;
import com.smarthome.trend.chart.SleepRegularityChartView;

/**
 * Global layout listener of the trend chart views, selected by kind: 2 respiratory disturbance, 3
 * sleep duration, 4 sleep posture, 5 sleep regularity. After the first layout of the chart it
 * leaves the observer and, like ButtonRowLayoutListener and DelayedLayoutListener, posts the
 * chart's DispatchRunnable task 1.5 s later (17, 19, 22 and 23).
 */
public final class d_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int a;
    /** The chart view that registered this listener. */
    public final Object b;

    public d_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onGlobalLayout() {
        View chart;
        int task;
        switch (this.a) {
            case 2:
                chart = ((RespiratoryDisturbanceChartView) this.b).lineChart;
                task = 17;
                break;
            case 3:
                chart = ((SleepDurationChartView) this.b).barChart;
                task = 19;
                break;
            case 4:
                chart = ((SleepPostureChartView) this.b).chart;
                task = 22;
                break;
            default:
                chart = ((SleepRegularityChartView) this.b).chart;
                task = 23;
                break;
        }
        // Removed first so the task is posted once, not on every later layout pass.
        chart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        chart.postDelayed(new DispatchRunnable(this, task), 1500L);
    }
}
