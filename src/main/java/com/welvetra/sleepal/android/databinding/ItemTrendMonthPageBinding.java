package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠数据趋势月视图页面ViewBinding类
 */
public final class ItemTrendMonthPageBinding {}
