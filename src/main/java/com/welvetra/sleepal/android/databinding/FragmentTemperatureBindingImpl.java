/*
 * Subclass that forwards fourteen views unchanged to FragmentTemperatureBinding. It keeps a static
 * table of sixteen id keys mapped to slots 1 through 16, and a dirty-flag long cleared by a() and
 * tested by b() under the instance lock.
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

public class FragmentTemperatureBindingImpl extends FragmentTemperatureBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1, 3 to 9 and 11 reuse keys from the humidity, noise and respiratory rate tables;
        // slot 16 is the one slot those tables lack.
        sViewsWithIds.put(2131362139, 1);
        sViewsWithIds.put(2131362999, 2);
        sViewsWithIds.put(2131362900, 3);
        sViewsWithIds.put(2131362308, 4);
        sViewsWithIds.put(2131363221, 5);
        sViewsWithIds.put(2131363288, 6);
        sViewsWithIds.put(2131363216, 7);
        sViewsWithIds.put(2131363367, 8);
        sViewsWithIds.put(2131361896, 9);
        sViewsWithIds.put(2131363338, 10);
        sViewsWithIds.put(2131362758, 11);
        sViewsWithIds.put(2131363341, 12);
        sViewsWithIds.put(2131363000, 13);
        sViewsWithIds.put(2131363002, 14);
        sViewsWithIds.put(2131363001, 15);
        sViewsWithIds.put(2131363065, 16);
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the lock a() writes it with; it stays 0 from construction until set, so
     * the result starts false.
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
     * Arguments follow the base parameter order, which here also equals its field order.
     */
    public FragmentTemperatureBindingImpl(View view, LinearLayout contentLayout, LinearLayout headerLayout,
            HighlightLineView temperatureChart, LinearLayout summaryLayout, SingleBarSleepStageView sleepStageView,
            LeftYAxisLabelLineChart lineChart, FrameLayout chartContainer, CustomTextView titleText,
            CustomTextView averageText, CustomTextView valueText, CustomTextView rangeText,
            CustomTextView maxText, CustomTextView minText, CustomTextView unitText) {
        super(view, contentLayout, headerLayout, temperatureChart, summaryLayout, sleepStageView, lineChart,
                chartContainer, titleText, averageText, valueText, rangeText, maxText,
                minText, unitText);
    }

    // dirty flag
    public long mDirtyFlags;
}
