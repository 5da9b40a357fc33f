/*
 * An androidx back callback with the given starting enabled state; while enabled it takes each
 * back press, and handleOnBackPressed only reads type.
 */
package app.tasks;

import androidx.activity.OnBackPressedCallback;

// Swallows back presses; every type does nothing.
public final class BackPressHandler extends OnBackPressedCallback {
    public final int type;

    public BackPressHandler(boolean enabled, int type) {
        super(enabled);
        this.type = type;
    }

    private final void ignoreBackPress() {}

    private final void consumeBackPress() {}

    @Override
    public final void handleOnBackPressed() {
        int type = this.type;
    }
}
