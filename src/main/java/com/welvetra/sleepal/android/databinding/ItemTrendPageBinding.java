package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠数据趋势页面ViewBinding类
 */
public final class ItemTrendPageBinding {}
