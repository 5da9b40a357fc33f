// Stand-in for the chart library (MPAndroidChart, not served by any registry): bars and their style.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private int mHighLightAlpha = 120;
    private float mBarBorderWidth;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
    public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
    public float getBarBorderWidth() { return mBarBorderWidth; }
}
