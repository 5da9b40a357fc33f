/*
 * After the first layout of one of the efficiency chart's two inner charts, this unregisters
 * itself and posts a DispatchRunnable, bound to this listener, on that same chart to run 1.5
 * seconds later. Mode 0 watches the bar chart and passes 20. Any other mode watches the line chart
 * and passes 21.
 */
package trend.chart.axis;

import android.view.ViewTreeObserver;

import app.sleep.DispatchRunnable;
import com.smarthome.trend.chart.SleepEfficiencyChartView;

/**
 * 延迟布局监听器，布局完成后延迟1.5秒执行任务
 */
public final class DelayedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SleepEfficiencyChartView chart;
    public final int mode;

    public DelayedLayoutListener(SleepEfficiencyChartView chart, int mode) {
        this.mode = mode;
        this.chart = chart;
    }
    
    @Override
    public void onGlobalLayout() {
        switch (mode){
            case 0:
                // 移除监听器，避免重复调用
                chart.barChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 延迟1.5秒后执行
                chart.barChart.postDelayed(new DispatchRunnable(this, 20), 1500); // 1.5秒
                break;
            default:
                // 移除监听器，避免重复调用
                chart.lineChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 延迟1.5秒后执行
                chart.lineChart.postDelayed(new DispatchRunnable(this, 21), 1500); // 1.5秒
                break;
        }
    }
}
