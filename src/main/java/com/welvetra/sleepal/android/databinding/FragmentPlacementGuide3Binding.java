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
public final class FragmentPlacementGuide3Binding {
    public final ImageView guideImage;
    public final RelativeLayout contentLayout;
    public final CustomTextView actionButton;
    public final CustomTextView secondaryButton;
    public final CustomTextView markerLabel;
    public final CustomTextView titleText;
    private final RelativeLayout rootView;

    /**
     * The root is the second argument, after guideImage. Every view is stored as given, without
     * null checks.
     */
    public FragmentPlacementGuide3Binding(ImageView guideImage, RelativeLayout root, RelativeLayout contentLayout, CustomTextView actionButton, CustomTextView secondaryButton, CustomTextView markerLabel, CustomTextView titleText) {
        this.guideImage = guideImage;
        this.rootView = root;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.markerLabel = markerLabel;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
