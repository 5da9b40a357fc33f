package com.welvetra.sleepal.android.databinding;

/**
 * 轻睡眠唤醒指引页DataBinding类
 */
public final class FragmentLightSleepAlarmGuideBinding {

}
