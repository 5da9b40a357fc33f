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
     * Assigned in a static block, so it is not a compile-time constant and is read at run time
     * rather than inlined.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final HighlightLineView highlightLineView;
    public final LinearLayout thirdLayout;
    public final LeftYAxisLabelLineChart lineChart;
    public final FrameLayout frameLayout;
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
     * Parameter order differs from field order: frameLayout comes first, and thirdLayout precedes
     * highlightLineView. Callers must follow the parameters, not the fields.
     */
    public FragmentRespiratoryRateBinding(View view, FrameLayout frameLayout, LinearLayout firstLayout,
            LinearLayout secondLayout, LinearLayout thirdLayout, HighlightLineView highlightLineView,
            LeftYAxisLabelLineChart lineChart, SingleBarSleepStageView sleepStageView,
            CustomTextView firstTextView, CustomTextView secondTextView, CustomTextView thirdTextView,
            CustomTextView fourthTextView, CustomTextView fifthTextView, CustomTextView sixthTextView) {
        // No binding component and no local observable fields; no argument is checked for null.
        super(null, view, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.highlightLineView = highlightLineView;
        this.thirdLayout = thirdLayout;
        this.lineChart = lineChart;
        this.frameLayout = frameLayout;
        this.sleepStageView = sleepStageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
    }

}
