/*
 * A two-role helper built from two ints and one target. As an insets listener, it applies insets
 * through SearchView using the target as margin layout params. As a Resolver, it starts a
 * DefaultSurfaceProcessor task with the same two ints.
 */
package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class WindowInsetsCompleter implements CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener {
    public final int firstValue;
    public final int secondValue;
    public final Object target;

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The returned insets are what the view framework passes on, so the listener's result
        // comes directly from SearchView.b.
        return SearchView.b((ViewGroup.MarginLayoutParams) this.target, this.firstValue, this.secondValue, view, insets);
    }

    /**
     * The two ints come first and the target last. The target's type must match the role the
     * instance is used in.
     */
    public WindowInsetsCompleter(int i, int i2, Object obj) {
        this.target = obj;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Here the target must be a DefaultSurfaceProcessor, and the two ints are passed in the
        // order they were stored.
        return DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) this.target, this.firstValue, this.secondValue, completer);
    }
}
