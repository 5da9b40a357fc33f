/*
 * Runs a deferred step on the light screen, with value read differently per mode: mode 0 places
 * the brightness cursor, mode 1 places the colour cursor after making sure the wheel bitmap
 * exists, mode 2 sends a colour queued by a wheel drag, and any other mode places the colour
 * cursor directly.
 */
package app.dispatch;

import com.smarthome.light.LightControlActivity;

public final class DelayedTask implements Runnable {

    public final int mode;

    public final LightControlActivity activity;

    public final int value;

    /**
     * The argument order is activity, value, then mode.
     */
    public DelayedTask(LightControlActivity lightControlActivity, int i, int i2) {
        this.mode = i2;
        this.activity = lightControlActivity;
        this.value = i;
    }

    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                int initialValue = LightControlActivity.initialValue;
                this.activity.locateBrightnessCursor(this.value);
                return;
            case 1:
                if (this.activity.colorWheelBitmap == null) {
                    int width = this.activity.colorWheel.getWidth();
                    int height = this.activity.colorWheel.getHeight();
                    // Without a laid-out size no bitmap can be made, so the task retries on the
                    // next frame as mode 3.
                    if (width <= 0 || height <= 0) {
                        this.activity.colorWheel.postOnAnimation(new DelayedTask(this.activity, this.value, 3));
                        return;
                    }
                    this.activity.colorWheelBitmap = com.bumptech.glide.e.a(width, height);
                    this.activity.colorWheel.setImageBitmap(this.activity.colorWheelBitmap);
                }
                this.activity.locateColorOnWheel(this.value);
                return;
            case 2:
                LightControlActivity lightControlActivity = this.activity;
                // Keeps the low 24 colour bits and forces full alpha, e.g. 0x123456 becomes
                // 0xFF123456.
                int i = (this.value & 16777215) | -16777216;
                this.activity.setColorValue(i, new ColorApplier(lightControlActivity, i, 1));
                // Clearing pendingColorTask marks that no delayed colour send is waiting.
                this.activity.pendingColorTask = null;
                return;
            default:
                this.activity.locateColorOnWheel(this.value);
                return;
        }
    }

}
