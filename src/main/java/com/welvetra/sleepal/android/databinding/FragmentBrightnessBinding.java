/*
 * Holds typed references to thirteen views over ViewDataBinding: four layouts, a
 * LeftYAxisLabelLineChart, a HighlightLineView, a SingleBarSleepStageView and six text views. A
 * subclass passes the views through the constructor, whose parameter order differs from the field
 * order. The root view goes to the ViewDataBinding constructor, with null and 0 as its other two
 * arguments.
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

public abstract class FragmentBrightnessBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CustomTextView averageText;
    public final LeftYAxisLabelLineChart brightnessChart;
    public final FrameLayout chartContainer;
    public final LinearLayout contentLayout;
    public final CustomTextView currentValueText;
    public final LinearLayout footerLayout;
    public final HighlightLineView highlightLine;
    public final LinearLayout headerLayout;
    public final CustomTextView maxValueText;
    public final CustomTextView minValueText;
    public final SingleBarSleepStageView stageBar;
    public final CustomTextView timeText;
    public final CustomTextView unitText;

    /**
     * Callers must pass views in this parameter order, not in field order.
     * FragmentBrightnessBindingImpl relies on that order: its slot 13 lands in chartContainer and
     * its slot 1 in footerLayout. The six text views share a type, so swapping two of them still
     * compiles but binds the wrong views.
     */
    public FragmentBrightnessBinding(View view, FrameLayout chartContainer, LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout contentLayout, HighlightLineView highlightLine, LeftYAxisLabelLineChart brightnessChart, SingleBarSleepStageView stageBar, CustomTextView minValueText, CustomTextView maxValueText, CustomTextView averageText, CustomTextView currentValueText, CustomTextView unitText, CustomTextView timeText) {
        super(null, view, 0);
        this.headerLayout = headerLayout;
        this.brightnessChart = brightnessChart;
        this.chartContainer = chartContainer;
        this.footerLayout = footerLayout;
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
}
