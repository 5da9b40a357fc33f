package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.smarthome.home.SingleBarSleepStageView;
import com.welvetra.view.CustomTextView;

/**
 * 温度详情页DataBinding类
 */
public abstract class FragmentTemperatureBinding extends ViewDataBinding {

    /**
     * Assigned in a static block, so it is not a compile-time constant; callers read 0 at run time
     * instead of inlining it.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final HighlightLineView highlightLineView;
    public final LinearLayout thirdLayout;
    public final SingleBarSleepStageView sleepStageView;
    public final LeftYAxisLabelLineChart lineChart;
    public final FrameLayout frameLayout;
    public final CustomTextView firstTextView;
    public final CustomTextView secondTextView;
    public final CustomTextView thirdTextView;
    public final CustomTextView fourthTextView;
    public final CustomTextView fifthTextView;
    public final CustomTextView sixthTextView;
    public final CustomTextView seventhTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order matches the field order. The last seven parameters are all CustomTextView,
     * so swapping any two of them still compiles.
     */
    public FragmentTemperatureBinding(View view, LinearLayout firstLayout, LinearLayout secondLayout,
            HighlightLineView highlightLineView, LinearLayout thirdLayout, SingleBarSleepStageView sleepStageView,
            LeftYAxisLabelLineChart lineChart, FrameLayout frameLayout, CustomTextView firstTextView,
            CustomTextView secondTextView, CustomTextView thirdTextView, CustomTextView fourthTextView,
            CustomTextView fifthTextView, CustomTextView sixthTextView, CustomTextView seventhTextView) {
        // No binding component and no local observable fields. No argument is checked for null, so
        // a missing view stays null.
        super(null, view, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.highlightLineView = highlightLineView;
        this.thirdLayout = thirdLayout;
        this.sleepStageView = sleepStageView;
        this.lineChart = lineChart;
        this.frameLayout = frameLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
    }

}
