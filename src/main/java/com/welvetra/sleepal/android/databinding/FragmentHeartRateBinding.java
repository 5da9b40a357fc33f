/*
 * Holds typed references to thirteen views over ViewDataBinding: four layouts, a
 * LeftYAxisLabelLineChart, a HighlightLineView, a SingleBarSleepStageView and six text views. A
 * subclass supplies them in constructor order, which differs from field order. The static inflate
 * obtains an instance from DataBindingUtil for the fragment_heart_rate layout.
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

public abstract class FragmentHeartRateBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CustomTextView averageText;
    public final LinearLayout chartLayout;
    public final FrameLayout chartContainer;
    public final LinearLayout contentLayout;
    public final CustomTextView currentValueText;
    public final LeftYAxisLabelLineChart heartRateChart;
    public final HighlightLineView highlightLine;
    public final LinearLayout headerLayout;
    public final CustomTextView maxValueText;
    public final CustomTextView minValueText;
    public final SingleBarSleepStageView stageBar;
    public final CustomTextView timeText;
    public final CustomTextView unitText;

    /**
     * FragmentHeartRateBindingImpl passes slot 13 as chartContainer, slot 9 as headerLayout, slot
     * 1 as chartLayout and slot 11 as contentLayout. Reordering these parameters breaks that
     * mapping, and where two types match it does so without any compile error.
     */
    public FragmentHeartRateBinding(View view, FrameLayout chartContainer, LinearLayout headerLayout, LinearLayout chartLayout, LinearLayout contentLayout, HighlightLineView highlightLine, LeftYAxisLabelLineChart heartRateChart, SingleBarSleepStageView stageBar, CustomTextView minValueText, CustomTextView maxValueText, CustomTextView averageText, CustomTextView currentValueText, CustomTextView unitText, CustomTextView timeText) {
        super(null, view, 0);
        this.headerLayout = headerLayout;
        this.chartLayout = chartLayout;
        this.heartRateChart = heartRateChart;
        this.chartContainer = chartContainer;
        this.highlightLine = highlightLine;
        this.contentLayout = contentLayout;
        this.stageBar = stageBar;
        this.minValueText = minValueText;
        this.maxValueText = maxValueText;
        this.averageText = averageText;
        this.currentValueText = currentValueText;
        this.unitText = unitText;
        this.timeText = timeText;
    }

    /** Inflates R.layout.fragment_heart_rate and binds its views (the generated inflate of this binding). */
    public static FragmentHeartRateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Because the result type is inferred, a layout mapped to another binding class fails here
        // with ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welvetra.sleepal.android.R.layout.fragment_heart_rate, root, attachToRoot);
    }
}
