package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.sleep.callbacks.AmbientSoundModeTask;
import app.sleep.callbacks.BreathingStateRunnable;

/**
 * The app's broadcast receivers, chosen by kind: new g0_2(owner, kind), owner in b. Kinds 1 and 2
 * follow the playback service's com.smarthome.sleep.ACTION_UPDATE_UI broadcasts (its "action"
 * extra is ACTION_PLAY, ACTION_PAUSE or ACTION_STOP) on the ambient sound screen (kind 1, media
 * type "ambient_sound") and the 4-7-8 breathing screen (kind 2, media type "breathing").
 */
public final class g0_2 extends BroadcastReceiver {
    public final int a;
    public final Object b;

    public g0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    /**
     * Play maps to mode 0, pause to 1 and stop to 2, the modes of AmbientSoundModeTask and
     * BreathingStateRunnable; any other action gives -1.
     */
    public static int modeOf(Intent intent) {
        String action = intent.getStringExtra("action");
        if ("com.smarthome.sleep.ACTION_PLAY".equals(action)) {
            return 0;
        }
        if ("com.smarthome.sleep.ACTION_PAUSE".equals(action)) {
            return 1;
        }
        if ("com.smarthome.sleep.ACTION_STOP".equals(action)) {
            return 2;
        }
        return -1;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int mode = modeOf(intent);
        if (mode == -1) {
            return;
        }
        switch (this.a) {
            case 1:
                if ("ambient_sound".equals(intent.getStringExtra("type"))) {
                    new AmbientSoundModeTask(this, mode).run();
                }
                return;
            default:
                if ("breathing".equals(intent.getStringExtra("type"))) {
                    new BreathingStateRunnable(this, mode).run();
                }
                return;
        }
    }
}
