/*
 * Holds the placement video screen's root layout and five child views, all set once by the single
 * constructor. Nothing here inflates or looks views up, so the caller must pass views taken from
 * that same root. getRoot hands the root back unchanged.
 */
package com.welvetra.sleepal.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.gcssloop.widget.RCRelativeLayout;
import com.welvetra.view.CustomTextView;

/**
 * A plain holder of the placement screen's views, which the fragment looks up and passes in.
 */
public final class FragmentPlacementVideoBinding {
    public final CustomTextView actionButton;
    public final RCRelativeLayout videoLayout;
    public final ImageView coverImage;
    public final CustomTextView hintText;
    public final CustomTextView titleText;
    private final RelativeLayout rootView;

    public FragmentPlacementVideoBinding(RelativeLayout root, CustomTextView actionButton, RCRelativeLayout videoLayout, ImageView coverImage, CustomTextView hintText, CustomTextView titleText) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.videoLayout = videoLayout;
        this.coverImage = coverImage;
        this.hintText = hintText;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
