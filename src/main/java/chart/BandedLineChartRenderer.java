/*
 * Extends the library's line renderer so that the filled bands are painted before the inherited
 * line drawing, which leaves the lines on top. Band pixel positions come from the left axis
 * transformer on every draw, so the bands follow zoom and pan.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer that first fills each range band (null entries skipped) across the content width,
 * then draws the lines over them.
 */
public class BandedLineChartRenderer extends LineChartRenderer {
    public final LineChart chart;
    public final ColoredRangeBand[] bands;
    public final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BandedLineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
            ColoredRangeBand[] bands) {
        super(chart, animator, viewPortHandler);
        this.chart = chart;
        this.bands = bands;
        bandPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        if (bands != null) {
            for (ColoredRangeBand band : bands) {
                if (band == null) {
                    continue;
                }
                // toY maps to the rectangle's top edge and fromY to its bottom; x plays no part
                // because the rectangle spans contentLeft to contentRight.
                MPPointD top = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, band.toY);
                MPPointD bottom = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(0f, band.fromY);
                bandPaint.setColor(band.color);
                c.drawRect(mViewPortHandler.contentLeft(), (float) top.y, mViewPortHandler.contentRight(),
                        (float) bottom.y, bandPaint);
            }
        }
        super.drawData(c);
    }
}
