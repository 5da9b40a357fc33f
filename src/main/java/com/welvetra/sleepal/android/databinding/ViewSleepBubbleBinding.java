package com.welvetra.sleepal.android.databinding;

/**
 * 睡眠气泡视图ViewBinding类
 */
public final class ViewSleepBubbleBinding {}
