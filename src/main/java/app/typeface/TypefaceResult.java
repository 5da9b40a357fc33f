package app.typeface;

import android.graphics.Typeface;

/**
 * The outcome of one typeface load: the typeface with result 0, or no typeface and the failure
 * code (-1 provider not found, -2 and -3 load failures, or a font's own non-zero code).
 */
public final class TypefaceResult {
    public final Typeface typeface;
    public final int result;

    public TypefaceResult(int result) {
        this.typeface = null;
        this.result = result;
    }

    public TypefaceResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }
}
