/*
 * Holds typed references to thirteen views over ViewDataBinding: four layouts, a
 * HighlightLineView, a LeftYAxisLabelLineChart, a SingleBarSleepStageView and six text views. A
 * subclass supplies them in constructor order, which differs from field order. The static inflate
 * obtains an instance from DataBindingUtil for the fragment_humidity layout.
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

public abstract class FragmentHumidityBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CustomTextView averageText;
    public final LinearLayout chartLayout;
    public final FrameLayout chartContainer;
    public final LinearLayout contentLayout;
    public final CustomTextView currentValueText;
    public final HighlightLineView highlightLine;
    public final LeftYAxisLabelLineChart humidityChart;
    public final LinearLayout headerLayout;
    public final CustomTextView maxValueText;
    public final CustomTextView minValueText;
    public final SingleBarSleepStageView stageBar;
    public final CustomTextView timeText;
    public final CustomTextView unitText;

    /**
     * chartContainer is the first view argument and humidityChart the sixth, regardless of field
     * order. Two same-typed views swapped here would compile but bind to the wrong fields.
     */
    public FragmentHumidityBinding(View view, FrameLayout chartContainer, LinearLayout headerLayout, LinearLayout chartLayout, LinearLayout contentLayout, HighlightLineView highlightLine, LeftYAxisLabelLineChart humidityChart, SingleBarSleepStageView stageBar, CustomTextView minValueText, CustomTextView maxValueText, CustomTextView averageText, CustomTextView currentValueText, CustomTextView unitText, CustomTextView timeText) {
        super(null, view, 0);
        this.headerLayout = headerLayout;
        this.chartLayout = chartLayout;
        this.highlightLine = highlightLine;
        this.humidityChart = humidityChart;
        this.chartContainer = chartContainer;
        this.contentLayout = contentLayout;
        this.stageBar = stageBar;
        this.minValueText = minValueText;
        this.maxValueText = maxValueText;
        this.averageText = averageText;
        this.currentValueText = currentValueText;
        this.unitText = unitText;
        this.timeText = timeText;
    }

    /** Inflates R.layout.fragment_humidity and binds its views (the generated inflate of this binding). */
    public static FragmentHumidityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result type is inferred, so a layout mapped to a different binding class throws
        // ClassCastException here.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.welvetra.sleepal.android.R.layout.fragment_humidity, root, attachToRoot);
    }
}
