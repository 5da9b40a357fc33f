package com.welvetra.sleepal.android.databinding;

/**
 * 铃声列表项ViewBinding类
 */
public final class ItemRingtoneBinding {}
