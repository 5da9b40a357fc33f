/*
 * Subclass of FragmentNoiseBinding that passes its thirteen views up unchanged. It keeps a static
 * table mapping fifteen id keys to slots 1 through 15, and a dirty-flag long cleared by a() and
 * tested by b() under the instance lock.
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.home.SingleBarSleepStageView;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.view.CustomTextView;

public class FragmentNoiseBindingImpl extends FragmentNoiseBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1, 3 to 9 and 11 use the same keys as the humidity, respiratory rate and
        // temperature tables; only slots 2, 10 and 12 to 15 differ.
        sViewsWithIds.put(2131362139, 1);
        sViewsWithIds.put(2131362681, 2);
        sViewsWithIds.put(2131362900, 3);
        sViewsWithIds.put(2131362308, 4);
        sViewsWithIds.put(2131363221, 5);
        sViewsWithIds.put(2131363288, 6);
        sViewsWithIds.put(2131363216, 7);
        sViewsWithIds.put(2131363367, 8);
        sViewsWithIds.put(2131361896, 9);
        sViewsWithIds.put(2131363222, 10);
        sViewsWithIds.put(2131362758, 11);
        sViewsWithIds.put(2131363225, 12);
        sViewsWithIds.put(2131362682, 13);
        sViewsWithIds.put(2131362684, 14);
        sViewsWithIds.put(2131362683, 15);
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts false: mDirtyFlags defaults to 0 and only a() writes it within this class.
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
     * Argument order is copied from the base constructor; the six trailing CustomTextViews share a
     * type, so a slip among them still compiles.
     */
    public FragmentNoiseBindingImpl(View view, LinearLayout contentLayout, LinearLayout headerLayout,
            HighlightLineView noiseChart, LeftYAxisLabelBarChart noiseBarChart, FrameLayout chartContainer,
            LinearLayout summaryLayout, SingleBarSleepStageView sleepStageView, CustomTextView titleText,
            CustomTextView averageText, CustomTextView valueText, CustomTextView maxText,
            CustomTextView minText, CustomTextView unitText) {
        super(view, contentLayout, headerLayout, noiseChart, noiseBarChart, chartContainer, summaryLayout,
                sleepStageView, titleText, averageText, valueText, maxText, minText,
                unitText);
    }

    // dirty flag
    public long mDirtyFlags;
}
