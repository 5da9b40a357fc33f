package app.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Shrinks feedback images before upload. A local file no larger than threshold KB is used as it
 * is; any other image is decoded with a power-of-two sample size chosen from its longer and shorter
 * edge and written as a JPEG at quality 60 into target (the cache's "luban_disk_cache" folder when
 * target is null).
 */
public final class ImageCompressor implements Handler.Callback {

    /** Folder the compressed files go to; null for the default cache folder. */
    public String target;
    /** Size in KB at or below which a local file is not compressed. */
    public int threshold;

    public final File compress(Context context, ImageSource source) throws IOException {
        String path = source.getPath();
        if (source instanceof LocalImageSource && path != null) {
            File original = new File(path);
            if (original.length() <= (long) threshold << 10) {
                return original;
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        bounds.inSampleSize = 1;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap;
        try (InputStream in = source.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        File out = new File(targetDir(context),
                System.currentTimeMillis() + "" + (int) (new Random().nextDouble() * 1000) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private File targetDir(Context context) throws IOException {
        File dir;
        if (target != null) {
            dir = new File(target);
        } else {
            File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            dir = new File(cache, "luban_disk_cache");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return dir;
    }

    /**
     * Sample size from the edges, odd sizes rounded up to even: a long, thin image is sampled by
     * its long edge, a regular photo by its short edge in steps of 1280 px.
     */
    static int sampleSize(int width, int height) {
        int w = width % 2 == 1 ? width + 1 : width;
        int h = height % 2 == 1 ? height + 1 : height;
        int longSide = Math.max(w, h);
        int shortSide = Math.min(w, h);
        if (longSide <= 0) {
            return 1;
        }
        float scale = (float) shortSide / longSide;
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                return 1;
            } else if (longSide < 4990) {
                return 2;
            } else if (longSide > 4990 && longSide < 10240) {
                return 4;
            } else {
                return longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            return (int) Math.ceil(longSide / (1280.0 / scale));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
