/*
 * Builds the home binding from a root view whose slot 0 is a LinearLayout. The table maps twenty
 * keys to slots 1 to 20. Slots 6 to 20 go to the parent's fields, slot 5 is only type-checked, and
 * slots 1 to 4 pass through validateViews, which throws when a present included view lacks a
 * required child. After validation, i(view) and g() run, and mDirtyFlags is left for a() and b().
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.d_2;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.recall.android.view.pullrefresh.PullRefreshView;
import com.welvetra.view.CustomTextView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 4 belong to validateViews, slot 5 to a local variable, and slots 6 to 20 to
        // the parent constructor's fields.
        sViewsWithIds.put(2131363401, 1);
        sViewsWithIds.put(2131363400, 2);
        sViewsWithIds.put(2131363397, 3);
        sViewsWithIds.put(2131363396, 4);
        sViewsWithIds.put(2131363027, 5);
        sViewsWithIds.put(2131362767, 6);
        sViewsWithIds.put(2131363353, 7);
        sViewsWithIds.put(2131362760, 8);
        sViewsWithIds.put(2131362405, 9);
        sViewsWithIds.put(2131362552, 10);
        sViewsWithIds.put(2131363217, 11);
        sViewsWithIds.put(2131363358, 12);
        sViewsWithIds.put(2131363371, 13);
        sViewsWithIds.put(2131363345, 14);
        sViewsWithIds.put(2131363157, 15);
        sViewsWithIds.put(2131363265, 16);
        sViewsWithIds.put(2131363322, 17);
        sViewsWithIds.put(2131363412, 18);
        sViewsWithIds.put(2131362945, 19);
        sViewsWithIds.put(2131362774, 20);
    }

    public FragmentHomeBindingImpl(View view) {
        this(view, bindings(view));
    }

    private FragmentHomeBindingImpl(View view, Object[] bindings) {
        // Slots map to parameters as follows: 9 avatarImage, 10 headerLayout, 8 topCard, 6
        // bottomCard, 20 listView, 19 refreshView, 15 titleText, 11 dateText, 16 scoreText, 17
        // durationText, 14 hintText, 7 statusText, 12 detailText, 13 footerText, 18 pager.
        super(view, (ImageView) bindings[9], (LinearLayout) bindings[10], (RCLinearLayout) bindings[8], (RCLinearLayout) bindings[6], (RecyclerView) bindings[20], (PullRefreshView) bindings[19], (CustomTextView) bindings[15], (CustomTextView) bindings[11], (CustomTextView) bindings[16], (CustomTextView) bindings[17], (CustomTextView) bindings[14], (CustomTextView) bindings[7], (CustomTextView) bindings[12], (CustomTextView) bindings[13], (ViewPager2) bindings[18]);
        this.mDirtyFlags = -1L;
        // View without a field of its own; the cast still checks its type.
        RelativeLayout topContainer = (RelativeLayout) bindings[5];
        // Validation runs before the root is handled, so a missing child aborts construction with
        // NullPointerException and neither i(view) nor g() runs.
        validateViews(bindings);
        ((LinearLayout) bindings[0]).setTag(null);
        i(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        g();
    }

    private static Object[] bindings(View view) {
        // The count 21 covers slots 0 through 20.
        return ViewDataBinding.e(view, 21, sViewsWithIds);
    }

    // Checks that the included layouts contain their required child views.
    private static void validateViews(Object[] bindings) {
        // When slot 4 is present it must be a LinearLayout, and the lookup for 2131363183 must
        // yield a CustomTextView; a null slot skips the check.
        View headView = (View) bindings[4];
        if (headView != null) {
            LinearLayout headLayout = (LinearLayout) headView;
            if ((CustomTextView) d_2.e(2131363183, headView) == null) {
                String resourceName = headView.getResources().getResourceName(2131363183);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        View stageRingView = (View) bindings[3];
        if (stageRingView != null) {
            // 0 means nothing is missing, so it serves as the sentinel. The first lookup that
            // yields null sets missingId, and the else-if chain skips every later probe.
            int missingId = 0;
            if ((ImageView) d_2.e(2131361948, stageRingView) == null) {
                missingId = 2131361948;
            } else if ((RCLinearLayout) d_2.e(2131361952, stageRingView) == null) {
                missingId = 2131361952;
            } else {
                // This FrameLayout cast is reached only after the first two lookups succeed, so a
                // wrong root type in slot 3 shows up only then.
                FrameLayout stageRingLayout = (FrameLayout) stageRingView;
                if ((LinearLayout) d_2.e(2131362491, stageRingView) == null) {
                    missingId = 2131362491;
                } else if ((LinearLayout) d_2.e(2131362492, stageRingView) == null) {
                    missingId = 2131362492;
                } else if ((LinearLayout) d_2.e(2131362493, stageRingView) == null) {
                    missingId = 2131362493;
                } else if ((LinearLayout) d_2.e(2131362494, stageRingView) == null) {
                    missingId = 2131362494;
                } else if ((ImageView) d_2.e(2131362752, stageRingView) == null) {
                    missingId = 2131362752;
                } else if ((CustomTextView) d_2.e(2131363182, stageRingView) == null) {
                    missingId = 2131363182;
                }
            }
            // For example, if the 2131361952 lookup is null, missingId takes that value, the
            // remaining six probes are skipped, and the message carries that resource name.
            if (missingId != 0) {
                String resourceName = stageRingView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Slot 2 is only cast to RCFrameLayout; a null slot passes, and any other type throws
        // ClassCastException.
        RCFrameLayout rcFrameLayout = (RCFrameLayout) bindings[2];
        View ringView = (View) bindings[1];
        // When slot 1 is present it must be a LinearLayout with one required child, and it throws
        // directly without using a sentinel.
        if (ringView != null) {
            LinearLayout ringLayout = (LinearLayout) ringView;
            if ((ImageView) d_2.e(2131362754, ringView) == null) {
                String resourceName = ringView.getResources().getResourceName(2131362754);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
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
            // The constructor sets the flag to 1 before calling g(); within this class, only a()
            // sets it back to zero.
            if (this.mDirtyFlags == 0)
                return false;
            return true;
        }
    }
}
