/*
 * Turns a root view into a binding: the public constructor passes root, 16 and the id map to
 * ViewDataBinding.e, and the private one casts the returned slots. It sends thirteen of them to
 * the FragmentHumidityBinding constructor and clears the tag on slot 0, which must be a
 * ScrollView. It ends with mDirtyFlags at 1; a() zeroes the flag and b() tests it, both under the
 * instance lock.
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

public class FragmentHumidityBindingImpl extends FragmentHumidityBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values run 1 through 15 without gaps over distinct keys; slot 0 has no key and is read
        // as the root ScrollView.
        sViewsWithIds.put(2131362139, 1);
        sViewsWithIds.put(2131362320, 2);
        sViewsWithIds.put(2131362900, 3);
        sViewsWithIds.put(2131362308, 4);
        sViewsWithIds.put(2131363221, 5);
        sViewsWithIds.put(2131363288, 6);
        sViewsWithIds.put(2131363216, 7);
        sViewsWithIds.put(2131363367, 8);
        sViewsWithIds.put(2131361896, 9);
        sViewsWithIds.put(2131363173, 10);
        sViewsWithIds.put(2131362758, 11);
        sViewsWithIds.put(2131363176, 12);
        sViewsWithIds.put(2131362321, 13);
        sViewsWithIds.put(2131362323, 14);
        sViewsWithIds.put(2131362322, 15);
    }

    public FragmentHumidityBindingImpl(View root) {
        // The private constructor reads slots 0 to 15 of the returned array, so this count of 16
        // must stay above the largest map value, 15.
        this(root, ViewDataBinding.e(root, 16, sViewsWithIds));
    }
    private FragmentHumidityBindingImpl(View root, Object[] bindings) {
        // Argument order must match the FragmentHumidityBinding constructor; the six
        // CustomTextView slots (10, 12, 7, 5, 6, 8) share one type, so reordering them still
        // compiles but hands views to other parameters.
        super(root
            , (FrameLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (HighlightLineView) bindings[4]
            , (LeftYAxisLabelLineChart) bindings[2]
            , (SingleBarSleepStageView) bindings[3]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[8]
            );
        // type checks for views the base binding does not hold
        CustomTextView spareTextView = (CustomTextView) bindings[15];
        CustomTextView extraTextView = (CustomTextView) bindings[14];
        ((ScrollView) bindings[0]).setTag(null);
        i(root);
        synchronized(this) {
                // Replaces the all-ones field initializer, which already ran right after super()
                // returned; b() then returns true until a() is called.
                mDirtyFlags = 0x1L;
        }
        g();
    }

    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean b() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
