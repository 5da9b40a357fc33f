/*
 * Holds final references to fourteen views, each set once from the same-named constructor
 * parameter. They include a HighlightLineView, a LeftYAxisLabelLineChart and seven
 * CustomTextViews. Unlike the noise and respiratory rate bindings it declares no static inflate;
 * FragmentTemperatureBindingImpl supplies the concrete subclass.
 */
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
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final HighlightLineView temperatureChart;
    public final LinearLayout summaryLayout;
    public final SingleBarSleepStageView sleepStageView;
    public final LeftYAxisLabelLineChart lineChart;
    public final FrameLayout chartContainer;
    public final CustomTextView titleText;
    public final CustomTextView averageText;
    public final CustomTextView valueText;
    public final CustomTextView rangeText;
    public final CustomTextView maxText;
    public final CustomTextView minText;
    public final CustomTextView unitText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order matches field order; the seven trailing CustomTextView parameters share one
     * type, so swapping rangeText and maxText, for example, compiles but stores each view in the
     * other's field.
     */
    public FragmentTemperatureBinding(View view, LinearLayout contentLayout, LinearLayout headerLayout,
            HighlightLineView temperatureChart, LinearLayout summaryLayout, SingleBarSleepStageView sleepStageView,
            LeftYAxisLabelLineChart lineChart, FrameLayout chartContainer, CustomTextView titleText,
            CustomTextView averageText, CustomTextView valueText, CustomTextView rangeText,
            CustomTextView maxText, CustomTextView minText, CustomTextView unitText) {
        // Passes null and 0 with the root view to ViewDataBinding, the same call each abstract
        // binding in this package makes.
        super(null, view, 0);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.temperatureChart = temperatureChart;
        this.summaryLayout = summaryLayout;
        this.sleepStageView = sleepStageView;
        this.lineChart = lineChart;
        this.chartContainer = chartContainer;
        this.titleText = titleText;
        this.averageText = averageText;
        this.valueText = valueText;
        this.rangeText = rangeText;
        this.maxText = maxText;
        this.minText = minText;
        this.unitText = unitText;
    }

}
