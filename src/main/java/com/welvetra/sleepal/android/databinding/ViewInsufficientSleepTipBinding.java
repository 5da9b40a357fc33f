package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠不足提示视图ViewBinding类
 */
public final class ViewInsufficientSleepTipBinding {}
