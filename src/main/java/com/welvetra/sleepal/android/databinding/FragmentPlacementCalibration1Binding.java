/*
 * Keeps six views and the root as final fields and finds nothing by id itself. getRoot returns the
 * root the constructor received.
 */
package com.welvetra.sleepal.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.welvetra.view.CustomTextView;

/**
 * A plain holder of the placement screen's views, which the fragment looks up and passes in.
 */
public final class FragmentPlacementCalibration1Binding {
    public final LinearLayout actionButton;
    public final RelativeLayout imageContainer;
    public final ImageView backButton;
    public final ImageView placementImage;
    public final ImageView loadingIndicator;
    public final CustomTextView actionText;
    private final RelativeLayout rootView;

    /**
     * The root comes first. Every argument is stored as given, without null checks, so a missing
     * view shows up only when its field is used.
     */
    public FragmentPlacementCalibration1Binding(RelativeLayout root, LinearLayout actionButton, RelativeLayout imageContainer, ImageView backButton, ImageView placementImage, ImageView loadingIndicator, CustomTextView actionText) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.imageContainer = imageContainer;
        this.backButton = backButton;
        this.placementImage = placementImage;
        this.loadingIndicator = loadingIndicator;
        this.actionText = actionText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
