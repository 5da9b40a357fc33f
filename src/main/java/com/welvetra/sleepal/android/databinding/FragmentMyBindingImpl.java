/*
 * A concrete subclass of FragmentMyBinding. It forwards all twenty-eight views plus the root
 * unchanged to the base constructor. It keeps a static table of thirty id keys mapped to slots 1
 * through 30, and a dirty-flag long that a() clears and b() tests under the instance lock.
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.smarthome.view.CustomSwitchCompat;
import com.welvetra.view.CustomTextView;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Keys are distinct and values ascend by one from 1 to 30 with slot 0 unkeyed; put
        // replaces on a repeated key, so each id must appear once to keep every slot reachable.
        sViewsWithIds.put(2131362943, 1);
        sViewsWithIds.put(2131362177, 2);
        sViewsWithIds.put(2131362611, 3);
        sViewsWithIds.put(2131362612, 4);
        sViewsWithIds.put(2131362660, 5);
        sViewsWithIds.put(2131362901, 6);
        sViewsWithIds.put(2131361843, 7);
        sViewsWithIds.put(2131361920, 8);
        sViewsWithIds.put(2131361915, 9);
        sViewsWithIds.put(2131361916, 10);
        sViewsWithIds.put(2131362277, 11);
        sViewsWithIds.put(2131362281, 12);
        sViewsWithIds.put(2131363377, 13);
        sViewsWithIds.put(2131363378, 14);
        sViewsWithIds.put(2131362875, 15);
        sViewsWithIds.put(2131362894, 16);
        sViewsWithIds.put(2131362297, 17);
        sViewsWithIds.put(2131362298, 18);
        sViewsWithIds.put(2131362296, 19);
        sViewsWithIds.put(2131362299, 20);
        sViewsWithIds.put(2131362294, 21);
        sViewsWithIds.put(2131361907, 22);
        sViewsWithIds.put(2131361909, 23);
        sViewsWithIds.put(2131361908, 24);
        sViewsWithIds.put(2131362779, 25);
        sViewsWithIds.put(2131362780, 26);
        sViewsWithIds.put(2131362633, 27);
        sViewsWithIds.put(2131362248, 28);
        sViewsWithIds.put(2131361806, 29);
        sViewsWithIds.put(2131361807, 30);
    }

    /**
     * Zeroes the flag under the same lock b() takes, so a concurrent b() sees either the old value
     * or 0, never a torn long.
     */
    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * mDirtyFlags starts at the default 0 in this class, so b() returns false after construction
     * until some caller stores a nonzero value in the public field.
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
     * Unlike FragmentHumidityBindingImpl, it receives ready view references instead of an Object
     * array of slots, and it clears no tag and sets no dirty flag.
     */
    public FragmentMyBindingImpl(View view, LinearLayout firstLayout, View firstView,
            LinearLayout secondLayout, LinearLayout thirdLayout, View secondView,
            CustomSwitchCompat firstSwitch, LinearLayout fourthLayout, CustomTextView firstTextView,
            LinearLayout fifthLayout, LinearLayout sixthLayout, LinearLayout seventhLayout,
            CustomTextView secondTextView, View thirdView, CustomTextView thirdTextView,
            LinearLayout eighthLayout, LinearLayout ninthLayout, CustomSwitchCompat secondSwitch,
            LinearLayout tenthLayout, CustomTextView fourthTextView, LinearLayout eleventhLayout,
            LinearLayout twelfthLayout, LinearLayout thirteenthLayout, CustomTextView fifthTextView,
            CustomSwitchCompat thirdSwitch, View fourthView, LinearLayout fourteenthLayout,
            LinearLayout fifteenthLayout, CustomTextView sixthTextView) {
        // Arguments go up in exactly the received order; see FragmentMyBinding for how position,
        // not name, decides the target field.
        super(view, firstLayout, firstView, secondLayout, thirdLayout, secondView, firstSwitch,
                fourthLayout, firstTextView, fifthLayout, sixthLayout, seventhLayout, secondTextView,
                thirdView, thirdTextView, eighthLayout, ninthLayout, secondSwitch, tenthLayout,
                fourthTextView, eleventhLayout, twelfthLayout, thirteenthLayout, fifthTextView,
                thirdSwitch, fourthView, fourteenthLayout, fifteenthLayout, sixthTextView);
    }

    // dirty flag
    public long mDirtyFlags;
}
