package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠建议列表项ViewBinding类
 */
public final class ItemSleepAdviceBinding {}
