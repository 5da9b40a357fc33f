// Stand-in for the chart library (MPAndroidChart, not served by any registry): candles and their
// style.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private float mBarSpace = 0.1f;
    private float mShadowWidth = 3f;
    private int mShadowColor = -1, mNeutralColor = -1, mIncreasingColor = -1, mDecreasingColor = -1;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private boolean mDrawVerticalHighlight = true, mDrawHorizontalHighlight = true;

    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setBarSpace(float space) { mBarSpace = Math.max(0f, Math.min(0.45f, space)); }
    public float getBarSpace() { return mBarSpace; }
    /**
     * The library converts a shadow width from dp to pixels, but this stub stores it as given.
     */
    public void setShadowWidth(float width) { mShadowWidth = width; }
    public void setShadowColor(int color) { mShadowColor = color; }
    public void setNeutralColor(int color) { mNeutralColor = color; }
    public void setIncreasingColor(int color) { mIncreasingColor = color; }
    public void setDecreasingColor(int color) { mDecreasingColor = color; }
    public void setIncreasingPaintStyle(Paint.Style style) { mIncreasingPaintStyle = style; }
    public void setDecreasingPaintStyle(Paint.Style style) { mDecreasingPaintStyle = style; }
    public void setDrawVerticalHighlightIndicator(boolean enabled) { mDrawVerticalHighlight = enabled; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlight = enabled; }
}
