package com.welvetra.sleepal.android.databinding;

/**
 * 灯光2x2小部件ViewBinding类
 */
public final class WidgetLight2x2Binding {}
