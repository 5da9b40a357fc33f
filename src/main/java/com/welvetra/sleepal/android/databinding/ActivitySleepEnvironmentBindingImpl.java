/*
 * Builds the sleep environment binding from an inflated root view. A static table gives
 * twenty-three layout ids the slot numbers 1 to 23. The public constructor passes the root, the
 * size 24 and that table to ViewDataBinding.e. The private constructor then casts slots of the
 * returned array into the base class fields. A 64-bit dirty word, read and written only under the
 * object's lock, starts with every bit set and is set to 1 during construction. a() clears it and
 * b() tests it.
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

public class ActivitySleepEnvironmentBindingImpl extends ActivitySleepEnvironmentBinding  {



    /**
     * Keys are layout ids and values are slot numbers. No key maps to slot 0, and the highest slot
     * is 23, one below the array size of 24 that the public constructor asks for.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1L, every bit set, until the constructor body overwrites it with 1.
     */
    public long mDirtyFlags = -1L;



    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.focus_anchor, 1);
        viewIdMap.put(R.id.header_banner , 2);
        viewIdMap.put(R.id.scene_card_five , 3);
        viewIdMap.put(R.id.tile_image_five, 4);
        viewIdMap.put(R.id.tile_image_five_bg, 5);
        viewIdMap.put(R.id.tile_label_five , 6);
        viewIdMap.put(R.id.tile_selected_five, 7);
        viewIdMap.put(R.id.scene_card_three , 8);
        viewIdMap.put(R.id.tile_image_three, 9);
        viewIdMap.put(R.id.tile_image_three_bg, 10);
        viewIdMap.put(R.id.tile_label_three , 11);
        viewIdMap.put(R.id.tile_selected_three, 12);
        viewIdMap.put(R.id.scene_card_six , 13);
        viewIdMap.put(R.id.tile_image_six, 14);
        viewIdMap.put(R.id.tile_image_six_bg, 15);
        viewIdMap.put(R.id.tile_label_six , 16);
        viewIdMap.put(R.id.tile_selected_six, 17);
        viewIdMap.put(R.id.scene_card_three_dummy , 18);
        viewIdMap.put(R.id.tile_image_three_dummy, 19);
        viewIdMap.put(R.id.tile_label_three_dummy, 20);
        viewIdMap.put(R.id.tile_selected_three_dummy, 21);
        viewIdMap.put(R.id.empty_field  , 22);
        viewIdMap.put(R.id.content_frame, 23);
    }



    public ActivitySleepEnvironmentBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.e(root, 24, viewIdMap));
    }
    private ActivitySleepEnvironmentBindingImpl(View root, Object[] bindings) {
        // Slots feed fields out of id order. For example, tileLabel1 takes slot 21, the slot keyed
        // by R.id.tile_selected_three_dummy, and sceneCardOne takes slot 18, keyed by
        // R.id.scene_card_three_dummy. Each slot from 0 to 23 is read exactly once in this
        // constructor. A slot holding a view of another class throws ClassCastException at its
        // cast.
        super(root
            , (ImageView) bindings[1]
            , (RCLinearLayout) bindings[18]
            , (RCLinearLayout) bindings[13]
            , (RCLinearLayout) bindings[8]
            , (RCLinearLayout) bindings[3]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[2]
            );
        // The content frame is only type-checked, not kept.
        FrameLayout contentFrame = (FrameLayout) bindings[23];
        ((LinearLayout) bindings[0]).setTag(null);
        i(root);
        synchronized(this) {
            // The lock covers this 64-bit write so that other threads calling b() see it. From
            // here b() returns true until a() sets the word back to zero.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    }
