package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠呼吸障碍图表视图ViewBinding类
 */
public final class ViewSleepBreathingDisorderChartBinding {}
