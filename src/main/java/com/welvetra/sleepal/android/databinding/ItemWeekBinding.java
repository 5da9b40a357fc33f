package com.welvetra.sleepal.android.databinding;

/**
 * 星期列表项ViewBinding类
 */
public final class ItemWeekBinding {}
