/*
 * Bundles the three CustomTextView labels of the sleep posture Y axis as final public fields;
 * ItemSleepPostureBinding holds one as its yAxis field.
 */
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
  public final CustomTextView lateralBdiText;

  /**
   * 图表中部标签
   */
  @NonNull
  public final CustomTextView otherBdiText;

  /**
   * 图表底部标签
   */
  @NonNull
  public final CustomTextView supineBdiText;

  /**
   * Parameters run top, middle, bottom, matching the field order.
   */
  public ViewSleepPostureYAxisBinding(@NonNull CustomTextView lateralBdiText,
      @NonNull CustomTextView otherBdiText, @NonNull CustomTextView supineBdiText) {
    this.lateralBdiText = lateralBdiText;
    this.otherBdiText = otherBdiText;
    this.supineBdiText = supineBdiText;
  }

}
