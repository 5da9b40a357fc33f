// Stand-in for the chart library (MPAndroidChart, not served by any registry): hands each data set
// of a line chart to drawLinear, which the app's LinearLineRenderer overrides; it draws nothing of
// its own.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;
    protected Canvas mBitmapCanvas;
    protected final XBounds mXBounds = new XBounds();

    /** The range of entry indexes of a data set that lies in the visible x range. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, ILineDataSet dataSet) {
            min = 0;
            max = Math.max(0, dataSet.getEntryCount() - 1);
            range = max - min;
        }
    }

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        if (mChart.getLineData() == null) {
            return;
        }
        for (LineDataSet set : mChart.getLineData().getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawLinear(c, set);
            }
        }
    }

    /** Draws nothing of its own: the app's LinearLineRenderer overrides this. */
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
    }

    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
    }
}
