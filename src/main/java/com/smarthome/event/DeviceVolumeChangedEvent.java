/*
 * Carries a new volume as a plain int, with no range check.
 */
package com.smarthome.event;

/**
 * 设备音量调整事件
 */
public class DeviceVolumeChangedEvent {
    public int volume;

    public DeviceVolumeChangedEvent(int volume) {
        this.volume = volume;
    }
}
