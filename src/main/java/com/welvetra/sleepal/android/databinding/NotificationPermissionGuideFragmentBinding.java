package com.welvetra.sleepal.android.databinding;

/**
 * 通知权限引导Fragment ViewBinding类
 */
public final class NotificationPermissionGuideFragmentBinding {}
