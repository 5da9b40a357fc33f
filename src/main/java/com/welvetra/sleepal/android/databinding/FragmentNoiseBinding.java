package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.home.SingleBarSleepStageView;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.view.CustomTextView;

/**
 * 噪音详情页DataBinding类
 */
public abstract class FragmentNoiseBinding extends ViewDataBinding {

    /**
     * The value is assigned in a static block rather than at declaration, so it is not a
     * compile-time constant. Callers read 0 at run time instead of inlining it.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final HighlightLineView highlightLineView;
    public final LeftYAxisLabelBarChart barChart;
    public final FrameLayout frameLayout;
    public final LinearLayout thirdLayout;
    public final SingleBarSleepStageView sleepStageView;
    public final CustomTextView firstTextView;
    public final CustomTextView secondTextView;
    public final CustomTextView thirdTextView;
    public final CustomTextView fourthTextView;
    public final CustomTextView fifthTextView;
    public final CustomTextView sixthTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order matches the field order. The two LinearLayouts before highlightLineView can
     * be swapped without a compile error.
     */
    public FragmentNoiseBinding(View view, LinearLayout firstLayout, LinearLayout secondLayout,
            HighlightLineView highlightLineView, LeftYAxisLabelBarChart barChart, FrameLayout frameLayout,
            LinearLayout thirdLayout, SingleBarSleepStageView sleepStageView, CustomTextView firstTextView,
            CustomTextView secondTextView, CustomTextView thirdTextView, CustomTextView fourthTextView,
            CustomTextView fifthTextView, CustomTextView sixthTextView) {
        // No binding component and no local observable fields; no argument is checked for null.
        super(null, view, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.highlightLineView = highlightLineView;
        this.barChart = barChart;
        this.frameLayout = frameLayout;
        this.thirdLayout = thirdLayout;
        this.sleepStageView = sleepStageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

}
