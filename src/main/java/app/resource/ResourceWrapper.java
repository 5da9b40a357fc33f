/*
 * Holds one value of a kind fixed at construction and implements d0_2 by switching on that kind in
 * each of its four methods. b reports the value's class, get returns the value, getSize estimates
 * its size in bytes and a releases it. Only the animated drawable has anything to release: it is
 * stopped and its animation callbacks are cleared.
 */
package app.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import f3.d0_2;
import z3.g_2;

/**
 * Wraps a bitmap (kind 0), a byte array (kind 1), an animated drawable (kind 2)
 * or a file (any other kind).
 */
public final class ResourceWrapper implements d0_2 {
    public final int kind;
    public final Object value;

    /**
     * The kind is not checked against the value, so a mismatched pair makes the casts in get and
     * getSize throw ClassCastException.
     */
    public ResourceWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ResourceWrapper(byte[] bytes) {
        this.kind = 1;
        g_2.c(bytes, "Argument must not be null");
        this.value = bytes;
    }

    private final void resetFirst() {
    }

    private final void resetSecond() {
    }

    private final void resetThird() {
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
                break;
            default:
                return;
        }
    }

    @Override
    public final Class b() {
        switch (this.kind) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            case 2:
                return Drawable.class;
            default:
                // Unlike the fixed classes above, this returns the runtime class of the stored
                // file object.
                return ((File) this.value).getClass();
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (Bitmap) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return (AnimatedImageDrawable) this.value;
            default:
                return (File) this.value;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return z3.o_2.c((Bitmap) this.value);
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // Height times width times bytes per pixel, doubled. If d gives 4 for ARGB_8888, a
                // 100 by 50 drawable counts as 100 * 50 * 4 * 2 = 40000.
                return (((AnimatedImageDrawable) this.value).getIntrinsicHeight() * ((AnimatedImageDrawable) this.value).getIntrinsicWidth()) * z3.o_2.d(Bitmap.Config.ARGB_8888) * 2;
            default:
                // A file always reports size 1, whatever its length on disk.
                return 1;
        }
    }

    public ResourceWrapper(File file) {
        // Kind 3 stands for a file; any value other than 0, 1 or 2 takes the same default
        // branches.
        this.kind = 3;
        g_2.c(file, "Argument must not be null");
        this.value = file;
    }
}
