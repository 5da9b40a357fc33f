package com.welvetra.sleepal.android.databinding;

/**
 * 手动结束睡眠监测视图ViewBinding类
 */
public final class ViewManualEndSleepMonitoringBinding {}
