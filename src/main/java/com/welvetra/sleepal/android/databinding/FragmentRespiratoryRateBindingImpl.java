/*
 * Subclass that forwards thirteen views to FragmentRespiratoryRateBinding in that constructor's
 * parameter order. It holds a static table of fifteen id keys mapped to slots 1 to 15, and a
 * dirty-flag long that a() clears and b() tests under the instance lock.
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.smarthome.home.SingleBarSleepStageView;
import com.welvetra.view.CustomTextView;

public class FragmentRespiratoryRateBindingImpl extends FragmentRespiratoryRateBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 and slots 10 and 12 to 15 carry keys not used by the noise table; the other slots
        // share its keys.
        sViewsWithIds.put(2131362139, 1);
        sViewsWithIds.put(2131362788, 2);
        sViewsWithIds.put(2131362900, 3);
        sViewsWithIds.put(2131362308, 4);
        sViewsWithIds.put(2131363221, 5);
        sViewsWithIds.put(2131363288, 6);
        sViewsWithIds.put(2131363216, 7);
        sViewsWithIds.put(2131363367, 8);
        sViewsWithIds.put(2131361896, 9);
        sViewsWithIds.put(2131363252, 10);
        sViewsWithIds.put(2131362758, 11);
        sViewsWithIds.put(2131363255, 12);
        sViewsWithIds.put(2131362789, 13);
        sViewsWithIds.put(2131362791, 14);
        sViewsWithIds.put(2131362790, 15);
    }

    /**
     * Clearing happens under the instance lock, so the long write cannot tear against a concurrent
     * b().
     */
    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns false after construction, because the field starts at 0 and nothing in this class
     * raises it.
     */
    @Override
    public final boolean b() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * All thirteen arguments pass straight to the base with no checks; a null view here stays null
     * in its final field.
     */
    public FragmentRespiratoryRateBindingImpl(View view, FrameLayout chartContainer, LinearLayout contentLayout,
            LinearLayout headerLayout, LinearLayout summaryLayout, HighlightLineView rateChart,
            LeftYAxisLabelLineChart lineChart, SingleBarSleepStageView sleepStageView,
            CustomTextView titleText, CustomTextView averageText, CustomTextView valueText,
            CustomTextView maxText, CustomTextView minText, CustomTextView unitText) {
        // chartContainer goes first, matching the base parameter list rather than its field order.
        super(view, chartContainer, contentLayout, headerLayout, summaryLayout, rateChart, lineChart,
                sleepStageView, titleText, averageText, valueText, maxText, minText,
                unitText);
    }

    // dirty flag
    public long mDirtyFlags;
}
