/*
 * Holds the snore detection card's views as final fields: the root, a content layout and an
 * empty-state layout, hour and minute layouts with their texts, maxDb and minDb texts, an empty
 * tip and a detail text. The constructor stores its twelve arguments in order and does nothing
 * else. getRoot returns the first argument.
 */
package com.welvetra.sleepal.android.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.welvetra.view.CustomTextView;

/**
 * View binding of the snore detection card (item_snore_detection): the views the report list looks up, set once by the
 * constructor in the order SleepModuleAdapter passes them.
 */
public final class ItemSnoreDetectionBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RelativeLayout hoursLayout;

    @NonNull
    public final RelativeLayout minutesLayout;

    @NonNull
    public final CustomTextView hoursText;

    @NonNull
    public final CustomTextView hoursUnitText;

    @NonNull
    public final CustomTextView maxDbText;

    @NonNull
    public final CustomTextView minDbText;

    @NonNull
    public final CustomTextView minutesText;

    @NonNull
    public final CustomTextView emptyTipText;

    @NonNull
    public final CustomTextView detailText;

    /**
     * All twelve arguments are LinearLayout, RelativeLayout or CustomTextView, so two arguments of
     * one type passed in the wrong order still compile. The order is the root, the content and
     * empty layouts, the hours and minutes layouts, then the seven texts as declared.
     */
    public ItemSnoreDetectionBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout emptyLayout, @NonNull RelativeLayout hoursLayout, @NonNull RelativeLayout minutesLayout, @NonNull CustomTextView hoursText, @NonNull CustomTextView hoursUnitText, @NonNull CustomTextView maxDbText, @NonNull CustomTextView minDbText, @NonNull CustomTextView minutesText, @NonNull CustomTextView emptyTipText, @NonNull CustomTextView detailText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.hoursLayout = hoursLayout;
        this.minutesLayout = minutesLayout;
        this.hoursText = hoursText;
        this.hoursUnitText = hoursUnitText;
        this.maxDbText = maxDbText;
        this.minDbText = minDbText;
        this.minutesText = minutesText;
        this.emptyTipText = emptyTipText;
        this.detailText = detailText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
