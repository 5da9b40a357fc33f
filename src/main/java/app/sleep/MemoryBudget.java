/*
 * Splits a memory budget between a memory cache, a bitmap pool and an array pool. It uses the
 * device memory class, the low-RAM status and the screen size, all read from a
 * MemorySizeCalculator. The array pool is taken off the total first. The cache and the pool then
 * get their screen-based targets if both fit, or otherwise share the remainder in the ratio 2 to
 * sizeMultiplier. The second constructor takes the three sizes directly.
 */
package app.sleep;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

import app.cache.MemorySizeCalculator;

public final class MemoryBudget {
    public final int bitmapPoolSize;
    public final int memoryCacheSize;
    public final int arrayPoolSize;

    public MemoryBudget(MemorySizeCalculator sizeCalculator) {
        Context context = sizeCalculator.context;
        ActivityManager activityManager = sizeCalculator.activityManager;
        
        // Array pool size: 2 MB on low-RAM devices, 4 MB otherwise
        this.arrayPoolSize = activityManager.isLowRamDevice() ? 2097152 : 4194304;

        // Total budget is a fraction of the app's memory class
        int totalBudget = Math.round(activityManager.getMemoryClass() * 1048576 * (activityManager.isLowRamDevice() ? 0.33F : 0.4F));

        // Calculate bitmap pool size and memory cache size
        DisplayMetrics displayMetrics = (DisplayMetrics) sizeCalculator.bitmapPool.b;
        // Bytes for one full-screen image at 4 bytes per pixel; for example, 1080 x 2400 gives
        // 10,368,000.
        float screenSize = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        int bitmapPoolTarget = Math.round(screenSize * sizeCalculator.sizeMultiplier);
        int memoryCacheTarget = Math.round(screenSize * 2.0F);
        // With memory class 256 on a device that is not low-RAM, the total is round(268435456 *
        // 0.4) = 107374182, which leaves 103179878 after the 4 MB array pool.
        int availableMemory = totalBudget - arrayPoolSize;

        if (memoryCacheTarget + bitmapPoolTarget <= availableMemory) {
            this.memoryCacheSize = memoryCacheTarget;
            this.bitmapPoolSize = bitmapPoolTarget;
        } else {
            // The remainder is split into sizeMultiplier + 2 equal units: two go to the cache and
            // sizeMultiplier to the pool. With a multiplier of 4 and 60,000,000 bytes left, a unit
            // is 10,000,000, giving a 20,000,000 cache and a 40,000,000 pool.
            float sizeUnit = availableMemory / (sizeCalculator.sizeMultiplier + 2.0F);
            this.memoryCacheSize = Math.round(sizeUnit * 2.0F);
            this.bitmapPoolSize = Math.round(sizeUnit * sizeCalculator.sizeMultiplier);
        }

        // Formatted sizes are computed only when debug logging is enabled; the results are discarded
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(context, this.memoryCacheSize);
            Formatter.formatFileSize(context, this.bitmapPoolSize);
            Formatter.formatFileSize(context, this.arrayPoolSize);
            Formatter.formatFileSize(context, totalBudget);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }

    /**
     * Takes precomputed sizes as they are, without any budget calculation.
     */
    public MemoryBudget(int bitmapPoolSize, int memoryCacheSize, int arrayPoolSize) {
        this.bitmapPoolSize = bitmapPoolSize;
        this.memoryCacheSize = memoryCacheSize;
        this.arrayPoolSize = arrayPoolSize;
    }
}
