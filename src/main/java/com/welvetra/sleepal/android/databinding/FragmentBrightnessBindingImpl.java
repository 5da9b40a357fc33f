/*
 * Builds the brightness binding from a root view. The static table assigns fifteen numeric keys to
 * slots 1 to 15, the array returned by bindings() is cast slot by slot into the parent
 * constructor, and mDirtyFlags holds pending-work state that a() zeroes and b() tests.
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.smarthome.home.SingleBarSleepStageView;
import com.welvetra.view.CustomTextView;

public class FragmentBrightnessBindingImpl extends FragmentBrightnessBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // To add a view, give it a new unique slot here, add a matching cast in the constructor,
        // and raise the count in bindings().
        sViewsWithIds.put(2131362139, 1);
        sViewsWithIds.put(2131361935, 2);
        sViewsWithIds.put(2131362900, 3);
        sViewsWithIds.put(2131362308, 4);
        sViewsWithIds.put(2131363221, 5);
        sViewsWithIds.put(2131363288, 6);
        sViewsWithIds.put(2131363216, 7);
        sViewsWithIds.put(2131363367, 8);
        sViewsWithIds.put(2131361896, 9);
        sViewsWithIds.put(2131363102, 10);
        sViewsWithIds.put(2131362758, 11);
        sViewsWithIds.put(2131363106, 12);
        sViewsWithIds.put(2131361937, 13);
        sViewsWithIds.put(2131361940, 14);
        sViewsWithIds.put(2131361939, 15);
    }

    public FragmentBrightnessBindingImpl(View view) {
        this(view, bindings(view));
    }

    private FragmentBrightnessBindingImpl(View view, Object[] bindings) {
        // Slots map to parameters as follows: 13 chartContainer, 9 headerLayout, 1 footerLayout,
        // 11 contentLayout, 4 highlightLine, 2 brightnessChart, 3 stageBar, 10 minValueText, 12
        // maxValueText, 7 averageText, 5 currentValueText, 6 unitText, 8 timeText.
        super(view, (FrameLayout) bindings[13], (LinearLayout) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[11], (HighlightLineView) bindings[4], (LeftYAxisLabelLineChart) bindings[2], (SingleBarSleepStageView) bindings[3], (CustomTextView) bindings[10], (CustomTextView) bindings[12], (CustomTextView) bindings[7], (CustomTextView) bindings[5], (CustomTextView) bindings[6], (CustomTextView) bindings[8]);
        this.mDirtyFlags = -1L;
        // Views without a field of their own; the casts still check their types.
        CustomTextView legendStartText = (CustomTextView) bindings[15];
        CustomTextView legendEndText = (CustomTextView) bindings[14];
        ((ScrollView) bindings[0]).setTag(null);
        // Slot 0 has already been cast to ScrollView by this point, so a layout with another root
        // type fails before i(view).
        i(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        g();
    }

    private static Object[] bindings(View view) {
        // 16 is one past slot 15, the highest slot the constructor reads.
        return ViewDataBinding.e(view, 16, sViewsWithIds);
    }

    // Marks all bindings as executed.
    @Override
    public final void a() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Whether any binding is still pending.
    @Override
    public final boolean b() {
        synchronized (this) {
            if (this.mDirtyFlags == 0)
                return false;
            return true;
        }
    }
}
