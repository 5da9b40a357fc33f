package com.bumptech.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;

/**
 * App-wide helpers: the current device, dp conversions and a markdown character class.
 */
public final class e {
    /**
     * The uuid of the device that every device request goes to; set when the bound devices are
     * loaded and cleared when none is bound.
     */
    public static String d;

    private e() {
    }

    /** An empty ARGB bitmap of the given size to draw into. */
    public static Bitmap a(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** dp to whole pixels. */
    public static int b(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** dp to whole pixels. */
    public static int c(int dp) {
        return b(dp);
    }

    /** Whether the character at index is one that a backslash escapes in markdown (ASCII punctuation). */
    public static boolean h(int index, CharSequence input) {
        return index < input.length() && "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~".indexOf(input.charAt(index)) >= 0;
    }
}
