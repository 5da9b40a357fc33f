/*
 * Keeps six views and the root as final fields and finds nothing by id itself. getRoot returns the
 * root the constructor received.
 */
package com.welvetra.sleepal.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.welvetra.view.CustomTextView;

/**
 * A plain holder of the placement screen's views, which the fragment looks up and passes in.
 */
public final class FragmentPlacementGuide1Binding {
    public final ImageView guideImage;
    public final RelativeLayout contentLayout;
    public final CustomTextView actionButton;
    public final CustomTextView lowerLabel;
    public final CustomTextView upperLabel;
    public final CustomTextView titleText;
    private final RelativeLayout rootView;

    /**
     * The root is the second argument, after guideImage. The two labels come lower then upper, so
     * a caller must keep that order.
     */
    public FragmentPlacementGuide1Binding(ImageView guideImage, RelativeLayout root, RelativeLayout contentLayout, CustomTextView actionButton, CustomTextView lowerLabel, CustomTextView upperLabel, CustomTextView titleText) {
        this.guideImage = guideImage;
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.lowerLabel = lowerLabel;
        this.upperLabel = upperLabel;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
