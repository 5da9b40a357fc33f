package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠姿势图表视图ViewBinding类
 */
public final class ViewSleepPostureChartBinding {}
