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
     * This is a separate parameter from rootView. Only rootLayout is kept, so the binding holds no
     * reference to the outermost view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RCImageView icon;

    @NonNull
    public final RCImageView iconArrow;

    @NonNull
    public final LinearLayout layoutAwake;

    @NonNull
    public final LinearLayout layoutDeep;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutLight;

    @NonNull
    public final LinearLayout layoutRem;

    @NonNull
    public final FrameLayout frameChart;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * The chart view is the only non-text child besides the icons, layouts, divider and overlay.
     */
    @NonNull
    public final SleepStageView stageView;

    /**
     * Text fields come in label/value pairs sharing a suffix, such as labelDeep and valueDeep.
     * When adding or removing a stage, change both the field pair and the matching constructor
     * parameters together.
     */
    @NonNull
    public final CustomTextView labelDeep;

    @NonNull
    public final CustomTextView valueDeep;

    @NonNull
    public final CustomTextView labelLight;

    @NonNull
    public final CustomTextView valueLight;

    @NonNull
    public final CustomTextView labelRem;

    @NonNull
    public final CustomTextView valueRem;

    @NonNull
    public final CustomTextView labelAwake;

    @NonNull
    public final CustomTextView valueAwake;

    @NonNull
    public final CustomTextView labelHeader;

    @NonNull
    public final CustomTextView valueHeader;

    @NonNull
    public final CustomTextView labelTitle;

    @NonNull
    public final CustomTextView valueTitle;

    @NonNull
    public final CustomTextView labelUnit;

    @NonNull
    public final CustomTextView valueUnit;

    @NonNull
    public final CustomTextView labelStart;

    @NonNull
    public final CustomTextView valueStart;

    @NonNull
    public final CustomTextView labelEnd;

    @NonNull
    public final CustomTextView valueEnd;

    @NonNull
    public final CustomTextView labelScore;

    @NonNull
    public final CustomTextView valueScore;

    @NonNull
    public final CustomTextView labelTip;

    @NonNull
    public final CustomTextView valueTip;

    @NonNull
    public final CustomTextView labelNote;

    @NonNull
    public final CustomTextView valueNote;

    @NonNull
    public final CustomTextView labelTime;

    @NonNull
    public final CustomTextView valueTime;

    @NonNull
    public final CustomTextView labelDate;

    @NonNull
    public final CustomTextView valueDate;

    @NonNull
    public final CustomTextView labelHint;

    @NonNull
    public final CustomTextView valueHint;

    /**
     * The overlay is assigned last but, like every other field, is required and set once. Its
     * position in the signature is the final argument.
     */
    @NonNull
    public final MembershipBlurOverlayView blurOverlay;

    /**
     * Arguments are positional, and their order differs from the field order above. The layouts
     * come as light, deep, rem, awake, header, followed by frameChart and then layoutContent. A
     * caller must match this signature, not the field list. Swapping two LinearLayout or two
     * CustomTextView arguments still compiles but binds the wrong view.
     */
    public ItemSleepStageBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout rootLayout, @NonNull View divider, @NonNull RCImageView icon,
        @NonNull RCImageView iconArrow, @NonNull LinearLayout layoutLight,
        @NonNull LinearLayout layoutDeep, @NonNull LinearLayout layoutRem,
        @NonNull LinearLayout layoutAwake, @NonNull LinearLayout layoutHeader,
        @NonNull FrameLayout frameChart, @NonNull LinearLayout layoutContent,
        @NonNull SleepStageView stageView, @NonNull CustomTextView labelDeep,
        @NonNull CustomTextView valueDeep, @NonNull CustomTextView labelLight,
        @NonNull CustomTextView valueLight, @NonNull CustomTextView labelRem,
        @NonNull CustomTextView valueRem, @NonNull CustomTextView labelAwake,
        @NonNull CustomTextView valueAwake, @NonNull CustomTextView labelHeader,
        @NonNull CustomTextView valueHeader, @NonNull CustomTextView labelTitle,
        @NonNull CustomTextView valueTitle, @NonNull CustomTextView labelUnit,
        @NonNull CustomTextView valueUnit, @NonNull CustomTextView labelStart,
        @NonNull CustomTextView valueStart, @NonNull CustomTextView labelEnd,
        @NonNull CustomTextView valueEnd, @NonNull CustomTextView labelScore,
        @NonNull CustomTextView valueScore, @NonNull CustomTextView labelTip,
        @NonNull CustomTextView valueTip, @NonNull CustomTextView labelNote,
        @NonNull CustomTextView valueNote, @NonNull CustomTextView labelTime,
        @NonNull CustomTextView valueTime, @NonNull CustomTextView labelDate,
        @NonNull CustomTextView valueDate, @NonNull CustomTextView labelHint,
        @NonNull CustomTextView valueHint, @NonNull MembershipBlurOverlayView blurOverlay) {
        // Each final field is set exactly once from the parameter of the same name. The order of
        // these assignments therefore has no effect.
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.icon = icon;
        this.iconArrow = iconArrow;
        this.layoutContent = layoutContent;
        this.layoutRem = layoutRem;
        this.layoutLight = layoutLight;
        this.layoutAwake = layoutAwake;
        this.layoutHeader = layoutHeader;
        this.frameChart = frameChart;
        this.layoutDeep = layoutDeep;
        this.stageView = stageView;
        this.labelDeep = labelDeep;
        this.valueDeep = valueDeep;
        this.labelLight = labelLight;
        this.valueLight = valueLight;
        this.labelRem = labelRem;
        this.valueRem = valueRem;
        this.labelAwake = labelAwake;
        this.valueAwake = valueAwake;
        this.labelHeader = labelHeader;
        this.valueHeader = valueHeader;
        this.labelTitle = labelTitle;
        this.valueTitle = valueTitle;
        this.labelUnit = labelUnit;
        this.valueUnit = valueUnit;
        this.labelStart = labelStart;
        this.valueStart = valueStart;
        this.labelEnd = labelEnd;
        this.valueEnd = valueEnd;
        this.labelScore = labelScore;
        this.valueScore = valueScore;
        this.labelTip = labelTip;
        this.valueTip = valueTip;
        this.labelNote = labelNote;
        this.valueNote = valueNote;
        this.labelTime = labelTime;
        this.valueTime = valueTime;
        this.labelDate = labelDate;
        this.valueDate = valueDate;
        this.labelHint = labelHint;
        this.valueHint = valueHint;
        this.blurOverlay = blurOverlay;
    }
}
