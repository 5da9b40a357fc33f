package androidx.navigation;

import android.graphics.Paint;

/**
 * App statics that share this name: the paint set-up of the app's chart and bar views.
 */
public final class m0_2 {

    private m0_2() {
    }

    /** Gives paint the style and returns a new paint with the flags, for the next layer. */
    public static Paint c(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }
}
