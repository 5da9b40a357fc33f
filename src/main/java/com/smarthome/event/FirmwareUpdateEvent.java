/*
 * Carries a newly detected version string in a public, mutable field.
 */
package com.smarthome.event;

public class FirmwareUpdateEvent {
    // 检测到的新版本
    public String newVersion;

    public FirmwareUpdateEvent(String newVersion) {
        this.newVersion = newVersion;
    }
}
