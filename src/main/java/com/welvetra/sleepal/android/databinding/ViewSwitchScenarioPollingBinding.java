package com.welvetra.sleepal.android.databinding;

/**
 * 场景切换轮询View的ViewBinding类
 */
public final class ViewSwitchScenarioPollingBinding {}
