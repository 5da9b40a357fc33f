package app.bitmap;

/**
 * Called before a switch state is written. Its only effect is that this class is loaded and
 * initialised first; it holds no state to check.
 */
public final class BitmapSizes {
    private BitmapSizes() {
    }

    public static void check() {
    }
}
