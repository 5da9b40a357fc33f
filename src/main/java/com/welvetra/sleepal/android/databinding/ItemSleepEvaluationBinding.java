package com.welvetra.sleepal.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gcssloop.widget.RCLinearLayout;
import com.welvetra.view.CustomTextView;

/**
 * 睡眠评价项类
 * <p>used for sleep evaluation list item view
 *
 */
public final class ItemSleepEvaluationBinding {
  /**
   * 评价项图标
   * <p>sleep evaluation emotionIcon
   */
    @NonNull
    public final ImageView emotionIcon;

  /**
   * 评价项文本
   * <p>sleep evaluation evaluationText
   */
    @NonNull
    public final CustomTextView evaluationText;

    /**
     * Only emotionIcon and evaluationText are kept as fields. The binding exposes no root view, so a caller that
     * needs the root keeps its own reference to the layout.
     */
    public ItemSleepEvaluationBinding(@NonNull RCLinearLayout rootView, @NonNull ImageView emotionIcon, @NonNull RCLinearLayout rootView2, @NonNull CustomTextView evaluationText) {
        this.emotionIcon = emotionIcon;
        this.evaluationText = evaluationText;
    }
}
