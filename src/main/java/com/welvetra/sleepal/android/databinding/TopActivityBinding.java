package com.welvetra.sleepal.android.databinding;

/**
 * 顶层Activity ViewBinding类
 */
public final class TopActivityBinding {}
