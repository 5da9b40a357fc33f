/*
 * Forwards every touch event delivered to the view this is attached to straight into the stored
 * bar chart's own onTouchEvent, and returns that call's result as whether the event was consumed.
 */
package trend.chart.axis;

import android.view.MotionEvent;
import android.view.View;

import com.smarthome.view.chart.LeftYAxisLabelBarChart;

/**
 * BarChart触摸监听器，将触摸事件转交给柱状图处理
 */
public final class BarChartTouchListener implements View.OnTouchListener {
    public final LeftYAxisLabelBarChart chart;
    public final int mode;

    public BarChartTouchListener(LeftYAxisLabelBarChart chart, int mode) {
        this.mode = mode;
        this.chart = chart;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;

        // All three branches make the same call, so the mode value does not change what happens.
        switch (mode) {
            case 0:
                result = chart.onTouchEvent(event);
                break;
            case 1:
                result = chart.onTouchEvent(event);
                break;
            default:
                result = chart.onTouchEvent(event);
                break;
        }
        return result;
    }
}
