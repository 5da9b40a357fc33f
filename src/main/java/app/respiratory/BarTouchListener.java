package app.respiratory;

/**
 * Listener type that LateralBreathingChartView accepts for touches on its bars; the chart keeps none and
 * calls none.
 */
public interface BarTouchListener {
}
