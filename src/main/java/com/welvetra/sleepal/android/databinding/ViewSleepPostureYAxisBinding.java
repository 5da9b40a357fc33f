package com.welvetra.sleepal.android.databinding;

import androidx.annotation.NonNull;

import com.welvetra.view.CustomTextView;

/**
 * 睡眠姿势图表Y轴视图ViewBinding类
 */
public final class ViewSleepPostureYAxisBinding {
  /**
   * 图表顶部标签
   */
  @NonNull
  public final CustomTextView topLabel;

  /**
   * 图表中部标签
   */
  @NonNull
  public final CustomTextView middleLabel;

  /**
   * 图表底部标签
   */
  @NonNull
  public final CustomTextView bottomLabel;

  /**
   * The labels are given top to bottom. All three are required and stay fixed for the binding's
   * lifetime.
   */
  public ViewSleepPostureYAxisBinding(@NonNull CustomTextView topLabel,
      @NonNull CustomTextView middleLabel, @NonNull CustomTextView bottomLabel) {
    this.topLabel = topLabel;
    this.middleLabel = middleLabel;
    this.bottomLabel = bottomLabel;
  }

}
