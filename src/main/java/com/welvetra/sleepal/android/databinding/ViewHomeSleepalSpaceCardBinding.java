package com.welvetra.sleepal.android.databinding;

/**
 * 主页睡眠空间卡片ViewBinding类
 */
public final class ViewHomeSleepalSpaceCardBinding {}
