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
 * - sleepOnsetText: 标签
 * - sleepOffsetText: 数值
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
    public final CustomTextView sleepOnsetText;

  /**
   * 数值
   */
    @NonNull
    public final CustomTextView sleepOffsetText;

  /**
   * Y轴标签
   * <p> sleep posture Y axis sleepOnsetText
   */
    @NonNull
    public final ViewSleepPostureYAxisBinding yAxis;

    /**
     * The yAxis argument is a nested binding rather than a view. It gives access to the axis' top,
     * middle and bottom labels. Neither root layout is kept, so only the four children are
     * reachable through this binding.
     */
    public ItemSleepPostureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout detailLayout, @NonNull SleepPostureView postureView, @NonNull CustomTextView sleepOnsetText, @NonNull CustomTextView sleepOffsetText, @NonNull ViewSleepPostureYAxisBinding yAxis) {
        this.postureView = postureView;
        this.sleepOnsetText = sleepOnsetText;
        this.sleepOffsetText = sleepOffsetText;
        this.yAxis = yAxis;
    }
}
