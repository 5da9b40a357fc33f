/*
 * Inflates the barcode_error_list_fragment layout and keeps its LinearLayout root and the view
 * with id back_btn, without extending ViewDataBinding.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvetra.sleepal.android.R;

import android.widget.ImageView;
import android.widget.LinearLayout;

public final class BarcodeErrorListFragmentBinding {
    private final LinearLayout rootView;
    public final ImageView backBtn;

    private BarcodeErrorListFragmentBinding(LinearLayout rootView, ImageView backBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BarcodeErrorListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets LayoutInflater build layout params from it. When
        // attachToParent is true, the view is added by hand, so parent must then be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.barcode_error_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout or the cast throws. backBtn is null when the layout has
        // no back_btn view.
        return new BarcodeErrorListFragmentBinding((LinearLayout) root, root.findViewById(R.id.back_btn));
    }
}
