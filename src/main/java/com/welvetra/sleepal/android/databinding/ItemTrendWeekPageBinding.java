package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠数据趋势周视图页面ViewBinding类
 */
public final class ItemTrendWeekPageBinding {}
