package com.welvetra.sleepal.android.databinding;

/**
 * 呼吸障碍图表视图ViewBinding类
 */
public final class ViewRespiratoryDisturbanceChartBinding {}
