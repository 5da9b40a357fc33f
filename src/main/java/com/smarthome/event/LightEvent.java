/*
 * Bundles one light state: on or off, brightness, colour temperature, a colour value and whether
 * RGB mode applies. All fields are public and mutable, and they are set in constructor order.
 */
package com.smarthome.event;

/**
 * 灯光事件
 */
public class LightEvent {
    public boolean isLightOn;
    public int brightness;
    public short colorTemperature;

    public int selectedColor;
    public boolean isRGBMode;

    public LightEvent(boolean isLightOn, int brightness, short colorTemperature, int selectedColor, boolean isRGBMode) {
        this.isLightOn = isLightOn;
        this.brightness = brightness;
        this.colorTemperature = colorTemperature;
        this.selectedColor = selectedColor;
        this.isRGBMode = isRGBMode;
    }
}
