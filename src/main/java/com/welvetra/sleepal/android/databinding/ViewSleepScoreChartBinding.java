package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠得分图表视图ViewBinding类
 */
public final class ViewSleepScoreChartBinding {}
