package com.welvetra.sleepal.android.databinding;

/**
 * 版本更新进度对话框ViewBinding类
 */
public final class VersionUpdateProgressDialogBinding {}
