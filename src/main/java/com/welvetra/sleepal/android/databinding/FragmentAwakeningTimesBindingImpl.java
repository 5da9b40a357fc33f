/*
 * Builds the awakening-times binding from a root view. A static table pairs four numeric keys with
 * array slots 1 to 4, the private constructor casts those slots into the parent's fields, and
 * mDirtyFlags tracks pending work that a() clears and b() reports.
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.smarthome.home.SleepStageView;
import com.welvetra.view.CustomTextView;

public class FragmentAwakeningTimesBindingImpl extends FragmentAwakeningTimesBinding {

    /**
     * Each value is the slot index the constructor reads; the same key can sit at a different slot
     * in another binding's table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362139, 1);
        sViewsWithIds.put(2131362900, 2);
        sViewsWithIds.put(2131363288, 3);
        sViewsWithIds.put(2131363367, 4);
    }

    public FragmentAwakeningTimesBindingImpl(View view) {
        this(view, bindings(view));
    }

    private FragmentAwakeningTimesBindingImpl(View view, Object[] bindings) {
        super(view, (LinearLayout) bindings[1], (SleepStageView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        i(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        g();
    }

    private static Object[] bindings(View view) {
        // The count 5 is one more than the highest slot read, so it covers slots 0 through 4.
        return ViewDataBinding.e(view, 5, sViewsWithIds);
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
            // Any nonzero value, whether the -1 or the 1 set during construction, counts as
            // pending.
            if (this.mDirtyFlags == 0)
                return false;
            return true;
        }
    }
}
