/*
 * Keeps eleven views and the root as final fields and finds nothing by id itself. There is a
 * header, an action button and an image, then two matching option groups, left and right.
 */
package com.welvetra.sleepal.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.welvetra.view.CustomTextView;

/**
 * A plain holder of the placement screen's views, which the fragment looks up and passes in.
 */
public final class FragmentPlacementGuide4Binding {
    public final RelativeLayout headerLayout;
    public final CustomTextView actionButton;
    public final ImageView guideImage;
    public final ImageView leftIcon;
    public final ImageView leftImage;
    public final LinearLayout leftOption;
    public final CustomTextView leftText;
    public final ImageView rightIcon;
    public final ImageView rightImage;
    public final LinearLayout rightOption;
    public final CustomTextView rightText;
    private final RelativeLayout rootView;

    /**
     * The root comes first. Each side's four views follow in the same order: icon, image, option
     * container, text. All the parameters of one type can be swapped without a compiler error, so
     * the order matters.
     */
    public FragmentPlacementGuide4Binding(RelativeLayout root, RelativeLayout headerLayout, CustomTextView actionButton, ImageView guideImage, ImageView leftIcon, ImageView leftImage, LinearLayout leftOption, CustomTextView leftText, ImageView rightIcon, ImageView rightImage, LinearLayout rightOption, CustomTextView rightText) {
        this.rootView = root;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.guideImage = guideImage;
        this.leftIcon = leftIcon;
        this.leftImage = leftImage;
        this.leftOption = leftOption;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightImage = rightImage;
        this.rightOption = rightOption;
        this.rightText = rightText;
    }

    /**
     * Returns the root the constructor received first.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
