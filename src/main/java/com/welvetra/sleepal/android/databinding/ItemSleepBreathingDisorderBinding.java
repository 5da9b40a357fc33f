/*
 * Groups the breathing disorder card's views so a view holder can read them as fields instead of
 * looking each one up. The constructor stores the twenty-two views it is given. It then fills five
 * more fields as second names for views already passed in: the three bars, the level text and the
 * unlock layout. Last, it looks up three further views by id under the root layout. Every field is
 * final and set once, so a binding describes one inflated card for its whole lifetime.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCFrameLayout;
import com.smarthome.home.BreathingMetricBarView;
import com.smarthome.membership.view.MembershipBlurOverlayView;
import com.welvetra.sleepal.android.R;
import com.welvetra.view.CustomTextView;

/**
 * View binding of the breathing disorder card (item_sleep_breathing_disorder): the views the report list looks up, set once by the
 * constructor in the order SleepModuleAdapter passes them.
 */
public final class ItemSleepBreathingDisorderBinding {
    /**
     * The card's outermost layout, which getRoot returns and under which the constructor searches
     * for the article action, detail button and unlocked section.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BreathingMetricBarView lateralBar;

    @NonNull
    public final BreathingMetricBarView snoreBar;

    @NonNull
    public final BreathingMetricBarView supineBar;

    @NonNull
    public final RCFrameLayout cardLayout;

    @NonNull
    public final ImageView lockedIcon;

    @NonNull
    public final LinearLayout blurSourceLayout;

    @NonNull
    public final FrameLayout unlockLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout lockedMaskLayout;

    @NonNull
    public final LinearLayout adviceLayout;

    @NonNull
    public final CustomTextView adviceTitleText;

    @NonNull
    public final CustomTextView adviceText;

    @NonNull
    public final CustomTextView lateralDurationText;

    @NonNull
    public final CustomTextView lateralBdiText;

    @NonNull
    public final CustomTextView bdiScoreText;

    @NonNull
    public final CustomTextView bdiLevelText;

    @NonNull
    public final CustomTextView snoreDurationText;

    @NonNull
    public final CustomTextView supineDurationText;

    @NonNull
    public final CustomTextView supineBdiText;

    @NonNull
    public final View adviceDivider;

    @NonNull
    public final MembershipBlurOverlayView blurOverlay;

    /**
     * The names SleepBreathingDisorderViewHolder reads: the three bars by their fill colour (in the same name
     * order as lateral, snore, supine), the level label, and the lock overlay the adapter shows with its click
     * listener. The article action, the details button and the unlocked section are not looked up by the
     * adapter, so the constructor finds them in the root.
     */
    @NonNull
    public final BreathingMetricBarView amberBar;

    @NonNull
    public final BreathingMetricBarView paleYellowBar;

    @NonNull
    public final BreathingMetricBarView skyBlueBar;

    @NonNull
    public final CustomTextView scoreLabel;

    @NonNull
    public final FrameLayout lockOverlay;

    @NonNull
    public final View articleAction;

    @NonNull
    public final View detailButton;

    @NonNull
    public final View unlockedSection;

    /**
     * Several arguments share a type (three bars, many CustomTextViews), so passing two of them in
     * swapped order still compiles but binds the wrong view; the caller's order must match this
     * parameter list exactly.
     */
    public ItemSleepBreathingDisorderBinding(@NonNull LinearLayout rootLayout, @NonNull BreathingMetricBarView lateralBar, @NonNull BreathingMetricBarView snoreBar, @NonNull BreathingMetricBarView supineBar, @NonNull RCFrameLayout cardLayout, @NonNull ImageView lockedIcon, @NonNull LinearLayout blurSourceLayout, @NonNull FrameLayout unlockLayout, @NonNull LinearLayout contentLayout, @NonNull LinearLayout lockedMaskLayout, @NonNull LinearLayout adviceLayout, @NonNull CustomTextView adviceTitleText, @NonNull CustomTextView adviceText, @NonNull CustomTextView lateralDurationText, @NonNull CustomTextView lateralBdiText, @NonNull CustomTextView bdiScoreText, @NonNull CustomTextView bdiLevelText, @NonNull CustomTextView snoreDurationText, @NonNull CustomTextView supineDurationText, @NonNull CustomTextView supineBdiText, @NonNull View adviceDivider, @NonNull MembershipBlurOverlayView blurOverlay) {
        this.rootLayout = rootLayout;
        this.lateralBar = lateralBar;
        this.snoreBar = snoreBar;
        this.supineBar = supineBar;
        this.cardLayout = cardLayout;
        this.lockedIcon = lockedIcon;
        this.blurSourceLayout = blurSourceLayout;
        this.unlockLayout = unlockLayout;
        this.contentLayout = contentLayout;
        this.lockedMaskLayout = lockedMaskLayout;
        this.adviceLayout = adviceLayout;
        this.adviceTitleText = adviceTitleText;
        this.adviceText = adviceText;
        this.lateralDurationText = lateralDurationText;
        this.lateralBdiText = lateralBdiText;
        this.bdiScoreText = bdiScoreText;
        this.bdiLevelText = bdiLevelText;
        this.snoreDurationText = snoreDurationText;
        this.supineDurationText = supineDurationText;
        this.supineBdiText = supineBdiText;
        this.adviceDivider = adviceDivider;
        this.blurOverlay = blurOverlay;
        // These are aliases, not copies: amberBar is the same object as lateralBar, paleYellowBar
        // as snoreBar, skyBlueBar as supineBar, scoreLabel as bdiLevelText and lockOverlay as
        // unlockLayout. Whatever is set through one name shows through the other, and a swap among
        // the first three constructor arguments re-points both names at once.
        this.amberBar = lateralBar;
        this.paleYellowBar = snoreBar;
        this.skyBlueBar = supineBar;
        this.scoreLabel = bdiLevelText;
        this.lockOverlay = unlockLayout;
        // These lookups run after the passed-in views are stored and search rootLayout and all of
        // its descendants by id, so they depend on the root already being the inflated card.
        this.articleAction = rootLayout.findViewById(R.id.article_action);
        this.detailButton = rootLayout.findViewById(R.id.detail_button);
        this.unlockedSection = rootLayout.findViewById(R.id.unlocked_section);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
