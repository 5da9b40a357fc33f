package com.bumptech.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;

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

    /** The light screens' colour wheel of the given size: hues round the centre, paler towards it. */
    public static Bitmap a(int width, int height) {
        int[] pixels = new int[width * height];
        float[] hsv = {0f, 0f, 1f};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float dx = x - width / 2f;
                float dy = y - height / 2f;
                hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
                hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) * 2 / Math.min(width, height));
                pixels[y * width + x] = Color.HSVToColor(hsv);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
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
