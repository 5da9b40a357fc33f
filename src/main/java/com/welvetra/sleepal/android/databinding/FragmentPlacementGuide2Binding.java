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
public final class FragmentPlacementGuide2Binding {
    public final ImageView guideImage;
    public final RelativeLayout contentLayout;
    public final CustomTextView actionButton;
    public final CustomTextView upperLabel;
    public final CustomTextView lowerLabel;
    public final CustomTextView titleText;
    private final RelativeLayout rootView;

    /**
     * The root is the second argument. The labels come upper then lower, the reverse of
     * FragmentPlacementGuide1Binding, so swapping them would go unnoticed by the compiler.
     */
    public FragmentPlacementGuide2Binding(ImageView guideImage, RelativeLayout root, RelativeLayout contentLayout, CustomTextView actionButton, CustomTextView upperLabel, CustomTextView lowerLabel, CustomTextView titleText) {
        this.guideImage = guideImage;
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.upperLabel = upperLabel;
        this.lowerLabel = lowerLabel;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
