/*
 * Touch listener that hands each touch event to the captured LeftYAxisLabelLineChart and returns
 * the chart's onTouchEvent result as whether the event was consumed. The view passed to onTouch is
 * not used.
 */
package app.sleep;

import android.view.MotionEvent;
import android.view.View;

import com.smarthome.detail.signs.LeftYAxisLabelLineChart;

public final class ChartTouchListener implements View.OnTouchListener {

    public final int kind;
    public final LeftYAxisLabelLineChart chart;

    public ChartTouchListener(LeftYAxisLabelLineChart chart, int kind) {
        this.kind = kind;
        this.chart = chart;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // All four branches forward the event the same way, so kind has no effect on the outcome.
        switch (kind) {
            case 0: {
                return chart.onTouchEvent(event);
            }
            case 1: {
                return chart.onTouchEvent(event);
            }
            case 2: {
                return chart.onTouchEvent(event);
            }
            default: {
                return chart.onTouchEvent(event);
            }
        }
    }
}
