/*
 * Carries the chosen network's SSID as a public, mutable string.
 */
package com.smarthome.event;

/**
 * 选择 Wi-Fi 事件
 */
public class SelectWifiEvent {
    public String ssid;

    public SelectWifiEvent(String ssid) {
        this.ssid = ssid;
    }
}
