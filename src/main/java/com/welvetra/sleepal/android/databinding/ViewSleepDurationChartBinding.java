package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠时长图表视图ViewBinding类
 */
public final class ViewSleepDurationChartBinding {}
