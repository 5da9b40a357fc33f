package com.welvetra.sleepal.android.databinding;

/**
 * 助眠声音列表项ViewBinding类
 */
public final class ItemSleepAidSoundBinding {}
