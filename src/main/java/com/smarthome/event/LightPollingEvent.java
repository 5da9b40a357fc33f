/*
 * Carries one polled light state with the same fields as the light event, plus a hasChanged flag
 * passed last to the constructor. Nothing here computes the flag, so its value depends entirely on
 * the sender.
 */
package com.smarthome.event;

/**
 * 灯光轮询事件
 */
public class LightPollingEvent {
    public boolean isLightOn;
    public int brightness;
    public short colorTemperature;
    public int selectedColor;
    public boolean isRGBMode;

    public boolean hasChanged;

    public LightPollingEvent(boolean isLightOn, int brightness, short colorTemperature, int selectedColor, boolean isRGBMode, boolean hasChanged) {
        this.isLightOn = isLightOn;
        this.brightness = brightness;
        this.colorTemperature = colorTemperature;
        this.selectedColor = selectedColor;
        this.isRGBMode = isRGBMode;

        this.hasChanged = hasChanged;
    }
}
