package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠数据列表项ViewBinding类
 */
public final class ItemSleepDataBinding {}
