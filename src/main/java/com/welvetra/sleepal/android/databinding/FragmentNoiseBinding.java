/*
 * Holds final references to thirteen views, assigned by name in its constructor. They include a
 * HighlightLineView, a LeftYAxisLabelBarChart, a SingleBarSleepStageView and six CustomTextViews.
 * A static inflate hands the layout to DataBindingUtil, and FragmentNoiseBindingImpl supplies the
 * concrete subclass.
 */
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
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant, and other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final HighlightLineView noiseChart;
    public final LeftYAxisLabelBarChart noiseBarChart;
    public final FrameLayout chartContainer;
    public final LinearLayout summaryLayout;
    public final SingleBarSleepStageView sleepStageView;
    public final CustomTextView titleText;
    public final CustomTextView averageText;
    public final CustomTextView valueText;
    public final CustomTextView maxText;
    public final CustomTextView minText;
    public final CustomTextView unitText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order matches the field order. The two LinearLayouts before noiseChart can
     * be swapped without a compile error.
     */
    public FragmentNoiseBinding(View view, LinearLayout contentLayout, LinearLayout headerLayout,
            HighlightLineView noiseChart, LeftYAxisLabelBarChart noiseBarChart, FrameLayout chartContainer,
            LinearLayout summaryLayout, SingleBarSleepStageView sleepStageView, CustomTextView titleText,
            CustomTextView averageText, CustomTextView valueText, CustomTextView maxText,
            CustomTextView minText, CustomTextView unitText) {
        super(null, view, 0);
        // Each field takes the parameter of the same name, so callers must match the parameter
        // list; a null view is stored as is.
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.noiseChart = noiseChart;
        this.noiseBarChart = noiseBarChart;
        this.chartContainer = chartContainer;
        this.summaryLayout = summaryLayout;
        this.sleepStageView = sleepStageView;
        this.titleText = titleText;
        this.averageText = averageText;
        this.valueText = valueText;
        this.maxText = maxText;
        this.minText = minText;
        this.unitText = unitText;
    }

    /** Inflates R.layout.fragment_noise and binds its views (the generated inflate of this binding). */
    public static FragmentNoiseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is cast to FragmentNoiseBinding on
        // return; a layout tied to another binding class fails here with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welvetra.sleepal.android.R.layout.fragment_noise, root, attachToRoot);
    }
}
