package androidx.camera.core;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Lambda-replacement for window-insets listeners. Kind 12 (the AI chat's edge-to-edge root) pads
 * the root's bottom by the keyboard or, when it is closed, the navigation bar, so the input row
 * stays visible; the insets are passed on unchanged.
 */
public final class n implements OnApplyWindowInsetsListener {
    public final int kind;

    public n(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (kind) {
            case 12: {
                Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
                Insets nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                        Math.max(ime.bottom, nav.bottom));
                return insets;
            }
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
