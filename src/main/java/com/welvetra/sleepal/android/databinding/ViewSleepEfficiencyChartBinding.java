package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠效率图表视图ViewBinding类
 */
public final class ViewSleepEfficiencyChartBinding {}
