/*
 * Holds final references to the child views of one sleep stage item: a SleepStageView chart, two
 * icons, several layouts, a blur overlay, and text views for bed and get-up times, hints and four
 * stages (awake, core, deep, rem). Each stage has hours, minutes, their units, a level and a
 * ratio. The only code is the constructor, which copies each argument into the field of the same
 * name. It inflates and finds nothing, so whoever builds it must already hold every view, and
 * callers then read the public fields directly.
 */
package com.welvetra.sleepal.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCImageView;
import com.smarthome.home.SleepStageView;
import com.smarthome.membership.view.MembershipBlurOverlayView;
import com.welvetra.view.CustomTextView;

/**
 * 睡眠阶段列表项ViewBinding类
 * <p>
 * 包含睡眠阶段图表视图、若干布局、文本视图及模糊遮罩视图
 */
public final class ItemSleepStageBinding {
    /**
     * This is a separate parameter from rootLayout. Only legendLayout is kept, so the binding holds no
     * reference to the outermost view.
     */
    @NonNull
    public final LinearLayout legendLayout;

    /**
     * Typed as a plain View rather than a layout, so any view class can be passed here.
     */
    @NonNull
    public final View legendDivider;

    /**
     * Both icons are RCImageView, not ImageView, so the caller must pass that subclass.
     */
    @NonNull
    public final RCImageView bedTimeIcon;

    @NonNull
    public final RCImageView getUpTimeIcon;

    /**
     * Nothing in this class shows or hides lockedMaskLayout, lockedTipText or blurOverlay; their
     * visibility is set elsewhere.
     */
    @NonNull
    public final LinearLayout lockedMaskLayout;

    @NonNull
    public final LinearLayout awakeningEntryLayout;

    @NonNull
    public final LinearLayout stageDetailsLayout;

    @NonNull
    public final LinearLayout awakeningReasonsLayout;

    /**
     * Separate from sleepStageView: the layout and the chart view are distinct arguments, so the
     * chart is not looked up inside this layout.
     */
    @NonNull
    public final LinearLayout chartLayout;

    /**
     * The only FrameLayout among the layouts; in the constructor it sits between
     * stageDetailsLayout and summaryLayout.
     */
    @NonNull
    public final FrameLayout unlockLayout;

    @NonNull
    public final LinearLayout summaryLayout;

    /**
     * The chart view is the only non-text child besides the icons, layouts, legendDivider and overlay.
     */
    @NonNull
    public final SleepStageView sleepStageView;

    /**
     * Text fields come in label/value pairs sharing a suffix, such as awakeHoursText and awakeHoursUnit.
     * When adding or removing a stage, change both the field pair and the matching constructor
     * parameters together.
     */
    @NonNull
    public final CustomTextView awakeHoursText;

    @NonNull
    public final CustomTextView awakeHoursUnit;

    @NonNull
    public final CustomTextView awakeLevelText;

    @NonNull
    public final CustomTextView awakeMinutesText;

    @NonNull
    public final CustomTextView awakeMinutesUnit;

    @NonNull
    public final CustomTextView awakeRatioText;

    @NonNull
    public final CustomTextView bedTimeText;

    /**
     * The core, deep and rem groups below repeat the awake group's six fields in the same order:
     * HoursText, HoursUnit, LevelText, MinutesText, MinutesUnit, RatioText.
     */
    @NonNull
    public final CustomTextView coreHoursText;

    @NonNull
    public final CustomTextView coreHoursUnit;

    @NonNull
    public final CustomTextView coreLevelText;

    @NonNull
    public final CustomTextView coreMinutesText;

    @NonNull
    public final CustomTextView coreMinutesUnit;

    @NonNull
    public final CustomTextView coreRatioText;

    @NonNull
    public final CustomTextView deepHoursText;

    @NonNull
    public final CustomTextView deepHoursUnit;

    @NonNull
    public final CustomTextView deepLevelText;

    @NonNull
    public final CustomTextView deepMinutesText;

    @NonNull
    public final CustomTextView deepMinutesUnit;

    @NonNull
    public final CustomTextView deepRatioText;

    /**
     * Declared among the stage groups in alphabetical order, not next to bedTimeText, and the
     * constructor keeps that same position.
     */
    @NonNull
    public final CustomTextView getUpTimeText;

    @NonNull
    public final CustomTextView remHoursText;

    @NonNull
    public final CustomTextView remHoursUnit;

    @NonNull
    public final CustomTextView remLevelText;

    @NonNull
    public final CustomTextView remMinutesText;

    @NonNull
    public final CustomTextView remMinutesUnit;

    @NonNull
    public final CustomTextView remRatioText;

    /**
     * The last four text views and blurOverlay close the constructor's parameter list in this same
     * order.
     */
    @NonNull
    public final CustomTextView lockedTipText;

    @NonNull
    public final CustomTextView hintText;

    @NonNull
    public final CustomTextView sleepOnsetText;

    @NonNull
    public final CustomTextView sleepOffsetText;

    @NonNull
    public final MembershipBlurOverlayView blurOverlay;

    /**
     * Arguments are positional, and their order differs from the field order above. The layouts
     * come as light, deep, rem, awake, header, followed by unlockLayout and then summaryLayout. A
     * caller must match this signature, not the field list. Swapping two LinearLayout or two
     * CustomTextView arguments still compiles but binds the wrong view.
     */
    public ItemSleepStageBinding(@NonNull LinearLayout rootLayout,
        @NonNull LinearLayout legendLayout, @NonNull View legendDivider, @NonNull RCImageView bedTimeIcon,
        @NonNull RCImageView getUpTimeIcon, @NonNull LinearLayout awakeningReasonsLayout,
        @NonNull LinearLayout awakeningEntryLayout, @NonNull LinearLayout chartLayout,
        @NonNull LinearLayout lockedMaskLayout, @NonNull LinearLayout stageDetailsLayout,
        @NonNull FrameLayout unlockLayout, @NonNull LinearLayout summaryLayout,
        @NonNull SleepStageView sleepStageView, @NonNull CustomTextView awakeHoursText,
        @NonNull CustomTextView awakeHoursUnit, @NonNull CustomTextView awakeLevelText,
        @NonNull CustomTextView awakeMinutesText, @NonNull CustomTextView awakeMinutesUnit,
        @NonNull CustomTextView awakeRatioText, @NonNull CustomTextView bedTimeText,
        @NonNull CustomTextView coreHoursText, @NonNull CustomTextView coreHoursUnit,
        @NonNull CustomTextView coreLevelText, @NonNull CustomTextView coreMinutesText,
        @NonNull CustomTextView coreMinutesUnit, @NonNull CustomTextView coreRatioText,
        @NonNull CustomTextView deepHoursText, @NonNull CustomTextView deepHoursUnit,
        @NonNull CustomTextView deepLevelText, @NonNull CustomTextView deepMinutesText,
        @NonNull CustomTextView deepMinutesUnit, @NonNull CustomTextView deepRatioText,
        @NonNull CustomTextView getUpTimeText, @NonNull CustomTextView remHoursText,
        @NonNull CustomTextView remHoursUnit, @NonNull CustomTextView remLevelText,
        @NonNull CustomTextView remMinutesText, @NonNull CustomTextView remMinutesUnit,
        @NonNull CustomTextView remRatioText, @NonNull CustomTextView lockedTipText,
        @NonNull CustomTextView hintText, @NonNull CustomTextView sleepOnsetText,
        @NonNull CustomTextView sleepOffsetText, @NonNull MembershipBlurOverlayView blurOverlay) {
        // Every field is final, so each must be assigned exactly once here; a new field without an
        // assignment will not compile. rootLayout is never stored.
        this.legendLayout = legendLayout;
        this.legendDivider = legendDivider;
        this.bedTimeIcon = bedTimeIcon;
        this.getUpTimeIcon = getUpTimeIcon;
        // The layout assignments run summary, chart, awakeningReasons, lockedMask, stageDetails,
        // unlock, awakeningEntry. The parameters come as awakeningReasons, awakeningEntry, chart,
        // lockedMask, stageDetails, unlock, summary. Each line reads only its own parameter, so
        // the order of these statements has no effect.
        this.summaryLayout = summaryLayout;
        this.chartLayout = chartLayout;
        this.awakeningReasonsLayout = awakeningReasonsLayout;
        this.lockedMaskLayout = lockedMaskLayout;
        this.stageDetailsLayout = stageDetailsLayout;
        this.unlockLayout = unlockLayout;
        this.awakeningEntryLayout = awakeningEntryLayout;
        // From here each assignment follows the parameter list exactly, which makes a new
        // parameter easy to check against its field.
        this.sleepStageView = sleepStageView;
        this.awakeHoursText = awakeHoursText;
        this.awakeHoursUnit = awakeHoursUnit;
        this.awakeLevelText = awakeLevelText;
        this.awakeMinutesText = awakeMinutesText;
        this.awakeMinutesUnit = awakeMinutesUnit;
        this.awakeRatioText = awakeRatioText;
        this.bedTimeText = bedTimeText;
        this.coreHoursText = coreHoursText;
        this.coreHoursUnit = coreHoursUnit;
        this.coreLevelText = coreLevelText;
        this.coreMinutesText = coreMinutesText;
        this.coreMinutesUnit = coreMinutesUnit;
        this.coreRatioText = coreRatioText;
        this.deepHoursText = deepHoursText;
        this.deepHoursUnit = deepHoursUnit;
        this.deepLevelText = deepLevelText;
        this.deepMinutesText = deepMinutesText;
        this.deepMinutesUnit = deepMinutesUnit;
        this.deepRatioText = deepRatioText;
        this.getUpTimeText = getUpTimeText;
        this.remHoursText = remHoursText;
        this.remHoursUnit = remHoursUnit;
        this.remLevelText = remLevelText;
        this.remMinutesText = remMinutesText;
        this.remMinutesUnit = remMinutesUnit;
        this.remRatioText = remRatioText;
        this.lockedTipText = lockedTipText;
        this.hintText = hintText;
        this.sleepOnsetText = sleepOnsetText;
        this.sleepOffsetText = sleepOffsetText;
        // blurOverlay is both the last parameter and the last assignment, so a view added at the
        // end means extending both lists.
        this.blurOverlay = blurOverlay;
    }
}
