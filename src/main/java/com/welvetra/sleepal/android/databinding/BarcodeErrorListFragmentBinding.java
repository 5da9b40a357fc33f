package com.welvetra.sleepal.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Exposes only the root LinearLayout; the constructor keeps no other argument.
 */
public final class BarcodeErrorListFragmentBinding {

    public final LinearLayout rootView;

    public BarcodeErrorListFragmentBinding(LinearLayout rootView, ImageView imageView) {
        this.rootView = rootView;
    }
}
