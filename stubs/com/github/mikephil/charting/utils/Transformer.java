// Stand-in for the chart library (MPAndroidChart, not served by any registry): maps values to
// pixels inside the content rectangle and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin, deltaX = 1f, yMin, deltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        this.xMin = xChartMin;
        this.deltaX = deltaX == 0 ? 1f : deltaX;
        this.deltaY = deltaY == 0 ? 1f : deltaY;
        this.yMin = yChartMin;
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = mViewPortHandler.contentLeft() + (pts[i] - xMin) * mViewPortHandler.contentWidth() / deltaX;
            pts[i + 1] = mViewPortHandler.contentBottom() - (pts[i + 1] - yMin) * mViewPortHandler.contentHeight() / deltaY;
        }
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        double vx = xMin + (x - mViewPortHandler.contentLeft()) * deltaX / Math.max(1f, mViewPortHandler.contentWidth());
        double vy = yMin + (mViewPortHandler.contentBottom() - y) * deltaY / Math.max(1f, mViewPortHandler.contentHeight());
        return MPPointD.getInstance(vx, vy);
    }
}
