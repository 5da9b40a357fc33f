package androidx.camera.core.processing;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;

/**
 * Lambda-replacement for small main-thread tasks that need no captured value, chosen by kind.
 * Kind 3: syncing the latest sleep report to Health Connect from the My tab failed.
 */
public final class i_2 implements Runnable {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                t0_2.k(R.string.error_toast);
                return;
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
