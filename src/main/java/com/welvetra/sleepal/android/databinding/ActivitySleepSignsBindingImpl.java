/*
 * Builds the sleep signs binding from an inflated root. A static table assigns nineteen layout ids
 * the slots 1 to 19. The public constructor uses that table to get a 20-element array from
 * ViewDataBinding.e, and the private constructor casts its slots into the base fields. The dirty
 * word, guarded by the object's lock, goes from every bit set to 1 during construction. a() zeroes
 * it and b() reports whether it is non-zero.
 */
package com.welvetra.sleepal.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.sleepal.android.R;
import com.welvetra.view.CustomTextView;

public class ActivitySleepSignsBindingImpl extends ActivitySleepSignsBinding  {



    /**
     * Keys are layout ids and values are slot numbers. Slot 0 has no key, and the top slot, 19, is
     * one below the array size of 20.
     */
    public static final SparseIntArray viewIdMap;

    public long mDirtyFlags = -1L;



    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.focus_anchor, 1);
        viewIdMap.put(R.id.header_banner, 2);
        viewIdMap.put(R.id.sign_card_five , 3);
        viewIdMap.put(R.id.tile_button_five_bg, 4);
        viewIdMap.put(R.id.tile_button_five_outline, 5);
        viewIdMap.put(R.id.sign_card_three, 6);
        viewIdMap.put(R.id.sign_card_three_bg , 7);
        viewIdMap.put(R.id.sign_card_three_outline, 8);
        viewIdMap.put(R.id.sign_card_six  , 9);
        viewIdMap.put(R.id.tile_button_six_bg, 10);
        viewIdMap.put(R.id.tile_button_six_outline, 11);
        viewIdMap.put(R.id.sign_card_four , 12);
        viewIdMap.put(R.id.tile_button_four_bg, 13);
        viewIdMap.put(R.id.tile_button_four_outline, 14);
        viewIdMap.put(R.id.sign_card_two  , 15);
        viewIdMap.put(R.id.tile_button_two_bg, 16);
        viewIdMap.put(R.id.tile_button_two_outline, 17);
        viewIdMap.put(R.id.sign_card_one  , 18);
        viewIdMap.put(R.id.content_frame, 19);
    }



    public ActivitySleepSignsBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.e(root, 20, viewIdMap));
    }
    private ActivitySleepSignsBindingImpl(View root, Object[] bindings) {
        // Slots feed fields out of id order. For example, tabHeartRate reads slot 6
        // (R.id.sign_card_three), tabRespiratoryRate reads slot 16 (R.id.tile_button_two_bg) and
        // tvTitle reads slot 9 (R.id.sign_card_six). Each slot from 0 to 19 is read exactly once,
        // and a view of the wrong class throws ClassCastException.
        super(root
            , (ImageView) bindings[1]
            , (RCLinearLayout) bindings[3]
            , (RCLinearLayout) bindings[6]
            , (RCLinearLayout) bindings[16]
            , (RCLinearLayout) bindings[11]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
            );
        // The content frame is only type-checked, not kept.
        FrameLayout contentFrame = (FrameLayout) bindings[19];
        ((LinearLayout) bindings[0]).setTag(null);
        i(root);
        synchronized(this) {
            // Because 1 is non-zero, b() returns true until a() runs.
            mDirtyFlags = 0x1L;
        }
        g();
    }

    // Clears the dirty flags.
    @Override
    public final void a() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    // Whether any dirty flag is still set.
    @Override
    public final boolean b() {
        synchronized(this) {
            // Any non-zero word counts here, so both the all-ones starting value and the 1 set
            // during construction answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    }
