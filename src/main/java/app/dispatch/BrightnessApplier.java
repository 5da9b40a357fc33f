/*
 * Runnable that copies a colour-temperature value into LightControlActivity and switches its
 * display to brightness mode, refreshing the temperature text and colour preview and setting
 * sendEventOnFinish. The kind passed to the constructor picks a variant: kind 0 leaves
 * pendingTempValue as it is, while every other kind also resets it to -1.
 */
package app.dispatch;

import com.smarthome.light.LightControlActivity;

public final class BrightnessApplier implements Runnable {
    public final int kind;
    public final short value;
    public final LightControlActivity activity;


    public BrightnessApplier(LightControlActivity activity, short value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void run() {
        short value = this.value;
        LightControlActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.colorTemperature = value;
                activity.initialized = true;
                activity.updateTemperatureText();
                activity.colorEnabled = false;
                activity.updateColorPreview();
                activity.sendEventOnFinish = true;
                break;
            case 1:
                activity.colorTemperature = value;
                activity.initialized = true;
                activity.updateTemperatureText();
                activity.colorEnabled = false;
                activity.updateColorPreview();
                activity.sendEventOnFinish = true;
                // -1 marks that no temperature value is pending; the default branch is identical,
                // so any kind other than 0 behaves the same as 1.
                activity.pendingTempValue = -1;
                break;
            default:
                activity.colorTemperature = value;
                activity.initialized = true;
                activity.updateTemperatureText();
                activity.colorEnabled = false;
                activity.updateColorPreview();
                activity.sendEventOnFinish = true;
                activity.pendingTempValue = -1;
                break;
        }
    }
}
