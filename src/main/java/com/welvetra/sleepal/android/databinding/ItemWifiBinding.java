package com.welvetra.sleepal.android.databinding;

/**
 * WiFi列表项ViewBinding类
 */
public final class ItemWifiBinding {}
