// Stand-in for the chart library (MPAndroidChart, not served by any registry). Rendering is not
// rebuilt: a chart keeps what the code sets (data, axes, legend, description, marker, renderer),
// hands it back, lays out its content rectangle through calculateOffsets (which the app's charts
// override) and, when drawn, calls the renderers that the app installs. It draws nothing of its own.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected XAxis mXAxis;
    protected Description mDescription;
    protected Legend mLegend;
    protected DataRenderer mRenderer;
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected boolean mTouchEnabled = true;
    protected com.github.mikephil.charting.listener.OnChartValueSelectedListener mSelectionListener;
    protected String mNoDataText = "No chart data available.";
    protected int mNoDataTextColor;
    public float extraLeftOffset, extraTopOffset, extraRightOffset, extraBottomOffset;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator();
        mXAxis = new XAxis();
        mDescription = new Description();
        mLegend = new Legend();
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
    }

    public T getData() { return mData; }

    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public XAxis getXAxis() { return mXAxis; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { mRenderer = renderer; }
    public MarkerView getMarker() { return mMarker; }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }
    public Highlight[] getHighlighted() { return mIndicesToHighlight; }
    public void setOnChartValueSelectedListener(com.github.mikephil.charting.listener.OnChartValueSelectedListener l) { mSelectionListener = l; }

    /**
     * Unlike the library's highlightValues, which only stores the highlights and redraws, this
     * stub at once refreshes the marker and calls the selection listener. It uses the first
     * highlight and picks the entry in its data set whose x equals the highlight's x exactly. If
     * no entry matches, it calls onNothingSelected.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        if (highs != null && highs.length > 0 && mMarker != null && mData != null) {
            Highlight h = highs[0];
            com.github.mikephil.charting.data.DataSet<?> set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (set != null) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    if (set.getEntryForIndex(i).getX() == h.getX()) {
                        mMarker.refreshContent(set.getEntryForIndex(i), h);
                        break;
                    }
                }
            }
        }
        if (mSelectionListener != null) {
            com.github.mikephil.charting.data.Entry selected = null;
            if (highs != null && highs.length > 0 && mData != null) {
                com.github.mikephil.charting.data.DataSet<?> set = mData.getDataSetByIndex(highs[0].getDataSetIndex());
                for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                    if (set.getEntryForIndex(i).getX() == highs[0].getX()) {
                        selected = set.getEntryForIndex(i);
                        break;
                    }
                }
            }
            if (selected != null) {
                mSelectionListener.onValueSelected(selected, highs[0]);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w > 0 && h > 0) {
            mViewPortHandler.setChartDimens(w, h);
        }
        notifyDataSetChanged();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(l, t, r, b);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the library draws the no-data text here, but this stub draws nothing, so
        // the no-data text and colour are never used.
        if (mData != null && mRenderer != null) {
            mRenderer.drawData(canvas);
        }
    }
}
