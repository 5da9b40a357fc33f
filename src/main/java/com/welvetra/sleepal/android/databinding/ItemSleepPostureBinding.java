package com.welvetra.sleepal.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.smarthome.home.SleepPostureView;
import com.welvetra.view.CustomTextView;

/**
 * 睡眠姿势图表列表项ViewBinding类
 * <p>
 * 包含以下子视图:
 * - postureView: 睡眠姿势图表视图
 * - label: 标签
 * - value: 数值
 * - yAxis: Y轴标签
 */
public final class ItemSleepPostureBinding {
  /**
   * 睡眠姿势图表视图
   * <p>sleep posture view
   */
    @NonNull
    public final SleepPostureView postureView;

  /**
   * 标签
   */
    @NonNull
    public final CustomTextView label;

  /**
   * 数值
   */
    @NonNull
    public final CustomTextView value;

  /**
   * Y轴标签
   * <p> sleep posture Y axis label
   */
    @NonNull
    public final ViewSleepPostureYAxisBinding yAxis;

    /**
     * The yAxis argument is a nested binding rather than a view. It gives access to the axis' top,
     * middle and bottom labels. Neither root layout is kept, so only the four children are
     * reachable through this binding.
     */
    public ItemSleepPostureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView2, @NonNull SleepPostureView postureView, @NonNull CustomTextView label, @NonNull CustomTextView value, @NonNull ViewSleepPostureYAxisBinding yAxis) {
        this.postureView = postureView;
        this.label = label;
        this.value = value;
        this.yAxis = yAxis;
    }
}
