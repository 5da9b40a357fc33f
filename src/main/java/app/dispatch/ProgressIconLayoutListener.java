/*
 * Waits for the brightness seek bar to be laid out, then picks the on or off brightness icon for
 * sceneIcon from how far the given progress reaches along the bar.
 */
package app.dispatch;

import android.view.ViewTreeObserver;

import com.bumptech.glide.e;
import com.smarthome.R;
import com.smarthome.light.LightControlActivity;

public final class ProgressIconLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int progress;

    public final LightControlActivity activity;

    public ProgressIconLayoutListener(LightControlActivity activity, int progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public final void onGlobalLayout() {
        LightControlActivity activity = this.activity;
        // Removes itself first so the check runs once per registration.
        activity.brightnessSeekBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = activity.brightnessSeekBar.getWidth();
        int progress = this.progress;
        if (width > 0) {
            int threshold = width - e.c(33);
            int scaled = width * progress;
            // Integer maths: width 600, max 100 and progress 95 give a filled length of 570,
            // compared against 600 minus e.c(33); getMax() must be non-zero here.
            if (scaled / activity.brightnessSeekBar.getMax() >= threshold) {
                activity.sceneIcon.setImageResource(R.drawable.icon_brightness_on);
                return;
            } else {
                activity.sceneIcon.setImageResource(R.drawable.icon_brightness_off);
                return;
            }
        }
        // Fallback when the bar has no width yet: a ratio of at least 0.85, such as 85 of 100,
        // gives the on icon.
        if (((float) progress) / activity.brightnessSeekBar.getMax() >= 0.85f) {
            activity.sceneIcon.setImageResource(R.drawable.icon_brightness_on);
        } else {
            activity.sceneIcon.setImageResource(R.drawable.icon_brightness_off);
        }
    }
}
