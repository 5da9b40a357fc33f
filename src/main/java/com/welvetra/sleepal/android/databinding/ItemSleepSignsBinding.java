/*
 * Gives the sleep signs card's views to its view holder as final fields: the root, five card
 * layouts, and text views for heart rate, hrv, respiratory and awake count. The constructor stores
 * its eighteen arguments in order and does nothing else. Heart rate and respiratory each have max,
 * min, separator and label texts, while hrv and awake count have just a value and a label.
 */
package com.welvetra.sleepal.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.view.CustomTextView;

/**
 * View binding of the sleep signs card (item_sleep_signs): the views the report list looks up, set once by the
 * constructor in the order SleepModuleAdapter passes them.
 */
public final class ItemSleepSignsBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RCLinearLayout heartRateCard;

    @NonNull
    public final RCLinearLayout hrvCard;

    @NonNull
    public final RCLinearLayout respiratoryCard;

    @NonNull
    public final RCLinearLayout awakeCard;

    /**
     * signsCard is the fifth card layout; unlike the four reading cards it has no text fields in
     * this binding.
     */
    @NonNull
    public final RCLinearLayout signsCard;

    @NonNull
    public final CustomTextView heartRateMaxText;

    @NonNull
    public final CustomTextView heartRateMinText;

    @NonNull
    public final CustomTextView heartRateSeparator;

    @NonNull
    public final CustomTextView heartRateLabel;

    @NonNull
    public final CustomTextView hrvText;

    @NonNull
    public final CustomTextView hrvLabel;

    @NonNull
    public final CustomTextView respiratoryMaxText;

    @NonNull
    public final CustomTextView respiratoryMinText;

    @NonNull
    public final CustomTextView respiratorySeparator;

    @NonNull
    public final CustomTextView respiratoryLabel;

    @NonNull
    public final CustomTextView awakeCountText;

    @NonNull
    public final CustomTextView awakeCountLabel;

    /**
     * Arguments of the same type can be swapped without a compile error, so callers must follow
     * the declared order: the five layouts, then the texts for heart rate, hrv, respiratory and
     * awake count in that order, each value before its label.
     */
    public ItemSleepSignsBinding(@NonNull LinearLayout rootLayout, @NonNull RCLinearLayout heartRateCard, @NonNull RCLinearLayout hrvCard, @NonNull RCLinearLayout respiratoryCard, @NonNull RCLinearLayout awakeCard, @NonNull RCLinearLayout signsCard, @NonNull CustomTextView heartRateMaxText, @NonNull CustomTextView heartRateMinText, @NonNull CustomTextView heartRateSeparator, @NonNull CustomTextView heartRateLabel, @NonNull CustomTextView hrvText, @NonNull CustomTextView hrvLabel, @NonNull CustomTextView respiratoryMaxText, @NonNull CustomTextView respiratoryMinText, @NonNull CustomTextView respiratorySeparator, @NonNull CustomTextView respiratoryLabel, @NonNull CustomTextView awakeCountText, @NonNull CustomTextView awakeCountLabel) {
        this.rootLayout = rootLayout;
        this.heartRateCard = heartRateCard;
        this.hrvCard = hrvCard;
        this.respiratoryCard = respiratoryCard;
        this.awakeCard = awakeCard;
        this.signsCard = signsCard;
        this.heartRateMaxText = heartRateMaxText;
        this.heartRateMinText = heartRateMinText;
        this.heartRateSeparator = heartRateSeparator;
        this.heartRateLabel = heartRateLabel;
        this.hrvText = hrvText;
        this.hrvLabel = hrvLabel;
        this.respiratoryMaxText = respiratoryMaxText;
        this.respiratoryMinText = respiratoryMinText;
        this.respiratorySeparator = respiratorySeparator;
        this.respiratoryLabel = respiratoryLabel;
        this.awakeCountText = awakeCountText;
        this.awakeCountLabel = awakeCountLabel;
    }

    /**
     * Returns the same layout that was passed first to the constructor.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
