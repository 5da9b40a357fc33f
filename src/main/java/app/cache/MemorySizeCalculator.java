/*
 * Gathers memory-sizing inputs from a Context: the activity manager, the display metrics wrapped
 * in a helper, and a size multiplier.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;

import androidx.appcompat.app.w0_2;

public final class MemorySizeCalculator {
    public final ActivityManager activityManager;
    public final w0_2 bitmapPool;
    public final Context context;
    public float sizeMultiplier = 1;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.bitmapPool = new w0_2(context.getResources().getDisplayMetrics(), 25);
        // A low-RAM device gets a multiplier of 0 instead of the default 1.
        if (this.activityManager.isLowRamDevice()) {
            this.sizeMultiplier = 0.0f;
        }
    }
}
