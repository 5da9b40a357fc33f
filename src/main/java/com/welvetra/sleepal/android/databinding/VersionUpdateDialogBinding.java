package com.welvetra.sleepal.android.databinding;

/**
 * 版本更新对话框ViewBinding类
 */
public final class VersionUpdateDialogBinding {}
