/*
 * Builds the variability binding from a root view. Two keys map to slots 1 and 2: slot 2 becomes
 * variabilityText and slot 1 is only type-checked. mDirtyFlags tracks pending work, cleared by a()
 * and tested by b().
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.welvetra.view.CustomTextView;

public class FragmentHeartRateVariabilityBindingImpl extends FragmentHeartRateVariabilityBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362139, 1);
        sViewsWithIds.put(2131363168, 2);
    }

    public FragmentHeartRateVariabilityBindingImpl(View view) {
        this(view, bindings(view));
    }

    private FragmentHeartRateVariabilityBindingImpl(View view, Object[] bindings) {
        super(view, (CustomTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // View without a field of its own; the cast still checks its type.
        LinearLayout headerLayout = (LinearLayout) bindings[1];
        ((ScrollView) bindings[0]).setTag(null);
        // Slot 0 must be a ScrollView; any other root type throws ClassCastException before
        // i(view) runs.
        i(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        g();
    }

    private static Object[] bindings(View view) {
        // The count 3 covers slots 0 to 2.
        return ViewDataBinding.e(view, 3, sViewsWithIds);
    }

    // Marks all bindings as executed.
    @Override
    public final void a() {
        synchronized (this) {
            // Zero is the only value that b() reads as nothing pending.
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
