/*
 * Wraps one call to TypefaceLoader.loadTypeface as a Callable and forwards the cache key, context,
 * request and timeout unchanged. The kind decides whether a failure reaches the caller as a thrown
 * exception or as a result.
 */
package app.typeface;

import android.content.Context;

import java.util.concurrent.Callable;

// Loads a typeface; kind 0 lets failures propagate, any other kind turns them into an error result.
public final class TypefaceLoadTask implements Callable {

    public final Context context;
    public final com.segment.analytics.kotlin.core.c_2 request;
    public final int timeout;
    public final String cacheKey;

    public final int kind;

    public TypefaceLoadTask(String cacheKey, Context context, com.segment.analytics.kotlin.core.c_2 request, int timeout, int kind) {
        this.kind = kind;
        this.cacheKey = cacheKey;
        this.context = context;
        this.request = request;
        this.timeout = timeout;
    }

    @Override
    public final Object call() {
        TypefaceResult result;
        switch (kind) {
            case 0:
                return TypefaceLoader.loadTypeface(cacheKey, context, request, timeout);
            default:
                try {
                    result = TypefaceLoader.loadTypeface(cacheKey, context, request, timeout);
                } catch (Throwable e) {
                    // Any Throwable, unchecked exceptions and errors included, becomes a
                    // TypefaceResult with code -3, the same code loadTypeface returns when
                    // createFromFonts gives null.
                    result = new TypefaceResult(-3);
                }
                return result;
        }
    }
}
