/*
 * Gives a view holder direct fields for the environment card's views: the root, five rounded card
 * layouts, and four text views for each of humidity, brightness, noise and temperature. The
 * constructor copies its twenty-two arguments into final fields one for one, with no lookup and no
 * aliasing. getRoot returns the root layout, so a binding stays tied to the one card it was built
 * from.
 */
package com.welvetra.sleepal.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.view.CustomTextView;

/**
 * View binding of the sleep environment card (item_sleep_environment): the views the report list looks up, set
 * once by the constructor in the order SleepModuleAdapter passes them. Each reading comes as max, min, separator
 * and title (the unit for temperature), the same order as the sleep signs card; the fields carry the names
 * SleepEnvironmentViewHolder reads.
 */
public final class ItemSleepEnvironmentBinding {
    /**
     * The card's outer layout, handed back unchanged by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RCLinearLayout humidityCard;

    @NonNull
    public final RCLinearLayout brightnessCard;

    @NonNull
    public final RCLinearLayout noiseCard;

    @NonNull
    public final RCLinearLayout temperatureCard;

    /**
     * summaryCard is a fifth card layout with no text fields of its own in this binding, while
     * each of the four reading cards has a matching group of four texts below.
     */
    @NonNull
    public final RCLinearLayout summaryCard;

    @NonNull
    public final CustomTextView humidityMaxText;

    @NonNull
    public final CustomTextView humidityMinText;

    @NonNull
    public final CustomTextView humiditySeparatorText;

    @NonNull
    public final CustomTextView humidityLabelText;

    @NonNull
    public final CustomTextView brightnessMaxText;

    @NonNull
    public final CustomTextView brightnessMinText;

    @NonNull
    public final CustomTextView brightnessSeparatorText;

    @NonNull
    public final CustomTextView brightnessLabelText;

    @NonNull
    public final CustomTextView noiseMaxText;

    @NonNull
    public final CustomTextView noiseMinText;

    @NonNull
    public final CustomTextView noiseSeparatorText;

    @NonNull
    public final CustomTextView noiseLabelText;

    @NonNull
    public final CustomTextView temperatureMaxText;

    @NonNull
    public final CustomTextView temperatureMinText;

    @NonNull
    public final CustomTextView temperatureSeparatorText;

    @NonNull
    public final CustomTextView temperatureUnitText;

    /**
     * Every argument after the root is either an RCLinearLayout or a CustomTextView, so the
     * compiler cannot catch two swapped arguments of the same type. The texts must come as max,
     * min, separator, then label or unit for humidity, brightness, noise and temperature in turn,
     * or a reading's numbers land in another reading's views.
     */
    public ItemSleepEnvironmentBinding(@NonNull LinearLayout rootLayout, @NonNull RCLinearLayout humidityCard, @NonNull RCLinearLayout brightnessCard, @NonNull RCLinearLayout noiseCard, @NonNull RCLinearLayout temperatureCard, @NonNull RCLinearLayout summaryCard, @NonNull CustomTextView humidityMaxText, @NonNull CustomTextView humidityMinText, @NonNull CustomTextView humiditySeparatorText, @NonNull CustomTextView humidityLabelText, @NonNull CustomTextView brightnessMaxText, @NonNull CustomTextView brightnessMinText, @NonNull CustomTextView brightnessSeparatorText, @NonNull CustomTextView brightnessLabelText, @NonNull CustomTextView noiseMaxText, @NonNull CustomTextView noiseMinText, @NonNull CustomTextView noiseSeparatorText, @NonNull CustomTextView noiseLabelText, @NonNull CustomTextView temperatureMaxText, @NonNull CustomTextView temperatureMinText, @NonNull CustomTextView temperatureSeparatorText, @NonNull CustomTextView temperatureUnitText) {
        this.rootLayout = rootLayout;
        this.humidityCard = humidityCard;
        this.brightnessCard = brightnessCard;
        this.noiseCard = noiseCard;
        this.temperatureCard = temperatureCard;
        this.summaryCard = summaryCard;
        this.humidityMaxText = humidityMaxText;
        this.humidityMinText = humidityMinText;
        this.humiditySeparatorText = humiditySeparatorText;
        this.humidityLabelText = humidityLabelText;
        this.brightnessMaxText = brightnessMaxText;
        this.brightnessMinText = brightnessMinText;
        this.brightnessSeparatorText = brightnessSeparatorText;
        this.brightnessLabelText = brightnessLabelText;
        this.noiseMaxText = noiseMaxText;
        this.noiseMinText = noiseMinText;
        this.noiseSeparatorText = noiseSeparatorText;
        this.noiseLabelText = noiseLabelText;
        this.temperatureMaxText = temperatureMaxText;
        this.temperatureMinText = temperatureMinText;
        this.temperatureSeparatorText = temperatureSeparatorText;
        this.temperatureUnitText = temperatureUnitText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
