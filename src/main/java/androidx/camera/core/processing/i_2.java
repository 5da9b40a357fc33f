package androidx.camera.core.processing;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.bluetooth.BluetoothSettingsActivity;
import com.smarthome.widget.LightWidgetProvider;

/**
 * Holds no target, so kind alone selects a static action. Kind 3: syncing the latest sleep report
 * to Health Connect from the My tab failed; kinds 6 to 9: a light widget's tap failed (no login
 * token, no device, no answer, the device's error code).
 */
public final class i_2 implements Runnable {
    public final int kind;

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 call static processor methods. Kind 2 always throws NullPointerException
        // when run. Kinds 3 to 10 each pass one of two fixed ints to t0_2.k.
        switch (this.kind) {
            /* Left out of the build: kinds 0 and 1 are CameraX's surface processor lambdas
             * (DefaultSurfaceProcessor.j(), DualSurfaceProcessor.b()); the camera is a stand-in.
            case 0:
                DefaultSurfaceProcessor.j();
                return;
            case 1:
                DualSurfaceProcessor.b();
                return;
            */
            case 2:
                throw null;
            case 3:
                t0_2.k(2131952408);
                return;
            case 4:
                final int appWidgetId = LightWidgetProvider.appWidgetId;
                t0_2.k(2131952875);
                return;
            case 5:
                t0_2.k(2131952408);
                return;
            case 6:
                t0_2.k(2131952875);
                return;
            case 7:
                t0_2.k(2131952408);
                return;
            case 8:
                t0_2.k(2131952408);
                return;
            case 9:
                t0_2.k(2131952408);
                return;
            case 10:
                t0_2.k(2131952408);
                return;
            default:
                final int[] durationMinutes = BluetoothSettingsActivity.durationMinutes;
                return;
        }
    }

    public i_2(int i) {
        this.kind = i;
    }
}
