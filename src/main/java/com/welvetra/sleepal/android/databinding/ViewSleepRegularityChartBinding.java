package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠规律图表视图 ViewBinding 类
 */
public final class ViewSleepRegularityChartBinding {}
