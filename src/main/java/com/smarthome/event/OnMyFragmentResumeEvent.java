package com.smarthome.event;

/**
 * “我的”页面 fragment 恢复事件
 */
public class OnMyFragmentResumeEvent {

}
