/*
 * Runnable that stores an ARGB colour in LightControlActivity, marks it dirty and switches to
 * colour mode, then refreshes the colour preview and sets sendEventOnFinish. Kind 0 also paints
 * colorModeImage with the new colour; any other kind instead resets pendingColorRequestId to -1.
 */
package app.dispatch;

import com.smarthome.light.LightControlActivity;

public final class ColorApplier implements Runnable {
    public final int kind;
    public final int color;
    public final LightControlActivity activity;

    public ColorApplier(LightControlActivity activity, int color, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.color = color;
    }

    @Override
    public final void run() {
        int color = this.color;
        LightControlActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.color = color;
                activity.dirty = true;
                // Reads activity.color after the assignment above, so the swatch shows the colour
                // just stored.
                activity.colorModeImage.setBackgroundColor(activity.color);
                activity.colorEnabled = true;
                activity.updateColorPreview();
                activity.sendEventOnFinish = true;
                break;
            case 1:
                activity.color = color;
                activity.dirty = true;
                activity.colorEnabled = true;
                activity.updateColorPreview();
                activity.sendEventOnFinish = true;
                // Kind 1 and the default branch do the same work.
                activity.pendingColorRequestId = -1;
                break;
            default:
                activity.color = color;
                activity.dirty = true;
                activity.colorEnabled = true;
                activity.updateColorPreview();
                activity.sendEventOnFinish = true;
                activity.pendingColorRequestId = -1;
                break;
        }
    }
}
