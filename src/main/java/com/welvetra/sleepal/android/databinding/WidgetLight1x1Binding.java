package com.welvetra.sleepal.android.databinding;

/**
 * 灯光1x1小部件ViewBinding类
 */
public final class WidgetLight1x1Binding {}
