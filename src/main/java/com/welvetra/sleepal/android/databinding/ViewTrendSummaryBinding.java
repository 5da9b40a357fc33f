package com.welvetra.sleepal.android.databinding;

/**
 * 趋势摘要视图ViewBinding类
 */
public final class ViewTrendSummaryBinding {}
