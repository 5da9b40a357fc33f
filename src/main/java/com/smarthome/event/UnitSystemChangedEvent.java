package com.smarthome.event;

/**
 * 单位制变更时产生的事件
 */
public class UnitSystemChangedEvent {

}
