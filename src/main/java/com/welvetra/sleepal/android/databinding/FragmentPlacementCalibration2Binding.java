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
public final class FragmentPlacementCalibration2Binding {
    public final CustomTextView primaryButton;
    public final CustomTextView secondaryButton;
    public final RelativeLayout imageContainer;
    public final ImageView backButton;
    public final ImageView resultImage;
    public final CustomTextView resultText;
    private final RelativeLayout rootView;

    /**
     * The root comes first. Every argument is stored as given, without null checks, so a missing
     * view shows up only when its field is used.
     */
    public FragmentPlacementCalibration2Binding(RelativeLayout root, CustomTextView primaryButton, CustomTextView secondaryButton, RelativeLayout imageContainer, ImageView backButton, ImageView resultImage, CustomTextView resultText) {
        this.rootView = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageContainer = imageContainer;
        this.backButton = backButton;
        this.resultImage = resultImage;
        this.resultText = resultText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
