/*
 * Keeps final references to thirteen views, set once by a constructor that assigns each field from
 * the parameter of the same name. They include a HighlightLineView, a LeftYAxisLabelLineChart and
 * a SingleBarSleepStageView. A static inflate obtains the binding through DataBindingUtil, and
 * FragmentRespiratoryRateBindingImpl forwards its own arguments to the constructor.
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
 * 呼吸率详情页DataBinding类
 */
public abstract class FragmentRespiratoryRateBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is a blank final rather than a constant variable and is not
     * inlined into callers.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final HighlightLineView rateChart;
    public final LinearLayout summaryLayout;
    public final LeftYAxisLabelLineChart lineChart;
    public final FrameLayout chartContainer;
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
     * Parameter order differs from field order: chartContainer comes first, and summaryLayout precedes
     * rateChart. Callers must follow the parameters, not the fields.
     */
    public FragmentRespiratoryRateBinding(View view, FrameLayout chartContainer, LinearLayout contentLayout,
            LinearLayout headerLayout, LinearLayout summaryLayout, HighlightLineView rateChart,
            LeftYAxisLabelLineChart lineChart, SingleBarSleepStageView sleepStageView,
            CustomTextView titleText, CustomTextView averageText, CustomTextView valueText,
            CustomTextView maxText, CustomTextView minText, CustomTextView unitText) {
        super(null, view, 0);
        // Assignments go by name, so the reordered parameters still reach the right fields; the
        // first view argument, for example, ends in chartContainer, the sixth field.
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.rateChart = rateChart;
        this.summaryLayout = summaryLayout;
        this.lineChart = lineChart;
        this.chartContainer = chartContainer;
        this.sleepStageView = sleepStageView;
        this.titleText = titleText;
        this.averageText = averageText;
        this.valueText = valueText;
        this.maxText = maxText;
        this.minText = minText;
        this.unitText = unitText;
    }

    /** Inflates R.layout.fragment_respiratory_rate and binds its views (the generated inflate of this binding). */
    public static FragmentRespiratoryRateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return of DataBindingUtil.inflate is cast to FragmentRespiratoryRateBinding
        // on return, so a layout tied to another binding class throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welvetra.sleepal.android.R.layout.fragment_respiratory_rate, root, attachToRoot);
    }
}
