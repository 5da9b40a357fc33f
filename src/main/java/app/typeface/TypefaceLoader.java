/*
 * Loads a typeface for a cache id, first from a shared in-memory cache and otherwise by querying
 * fonts and building a Typeface from them. It reports either the typeface or an integer code in a
 * TypefaceResult. The static lock and pending-request map are shared with TypefaceResultCallback,
 * which takes the lock to drain the callbacks waiting on a key. Only successful builds are cached,
 * so a failed id is queried again on the next call.
 */
package app.typeface;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.e0_2;
import androidx.collection.p0_2;
import androidx.constraintlayout.widget.w_2;

import app.concurrent.WorkerThreadFactory;
import app.graphics.TypefaceFactory;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final ThreadPoolExecutor executor;
    public static final Object lock;
    public static final p0_2 pendingRequests;
    public static final e0_2 typefaceCache;

    static {
        typefaceCache = new e0_2(16);
        WorkerThreadFactory threadFactory = new WorkerThreadFactory(1);
        // Core size 0, at most one thread and an unbounded queue, so tasks run one at a time;
        // because core timeout is allowed, the thread exits after 10 seconds idle.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
        lock = new Object();
        pendingRequests = new p0_2(0);
    }

    public static TypefaceResult loadTypeface(String cacheId, Context context, com.segment.analytics.kotlin.core.c_2 conscryptHooks, int ms) {
        e0_2 cache = typefaceCache;
        Typeface typeface = (Typeface) cache.get(cacheId);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        w_2 queryResult;
        try {
            queryResult = FontQuery.query(context, conscryptHooks);
        } catch (PackageManager.NameNotFoundException exception) {
            // A failed package lookup yields -1 without touching the cache.
            return new TypefaceResult(-1);
        }
        int resultCode;
        // Trace: status 0 with font codes 0, 2, -1 gives 2; codes 0, -5 give -3; all zeros give 0
        // and go on to building.
        int statusCode = queryResult.b;
        FontInfo[] fonts = (FontInfo[]) queryResult.c;
        // Status 0 without fonts gives 1; otherwise the first non-zero font code wins, negative ones becoming -3
        if (statusCode == 0) {
            resultCode = 1;
            if (fonts != null && fonts.length != 0) {
                resultCode = 0;
                for (FontInfo fontInfo : fonts) {
                    int c = fontInfo.resultCode;
                    if (c != 0) {
                        resultCode = c < 0 ? -3 : c;
                        break;
                    }
                }
            }
        } else if (statusCode == 1) {
            resultCode = -2;
        } else {
            resultCode = -3;
        }
        if (resultCode != 0) {
            return new TypefaceResult(resultCode);
        }
        Typeface loadedTypeface = TypefaceFactory.impl.createFromFonts(context, fonts, ms);
        if (loadedTypeface != null) {
            cache.put(cacheId, loadedTypeface);
            return new TypefaceResult(loadedTypeface);
        }
        return new TypefaceResult(-3);
    }
}
