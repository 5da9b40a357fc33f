package androidx.camera.core.processing;

import app.sleep.callbacks.AmbientSoundCallback;

import com.smarthome.sleep.AmbientSoundPlayActivity;
import com.smarthome.spec.bean.PropertyResult;

/**
 * The app's small tasks with two captured values, chosen by kind: new c_2(owner, kind, a, b).
 * Kind 20 runs on the ambient sound screen when the speaker reports that it plays: the screen
 * takes the playing state and the reported position and length (in ms, as the phone player's).
 */
public final class c_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object a;
    public final Object b;

    public c_2(Object owner, int kind, Object a, Object b) {
        this.owner = owner;
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                AmbientSoundPlayActivity host = ((AmbientSoundCallback) this.owner).activity;
                PropertyResult position = (PropertyResult) this.a;
                PropertyResult duration = (PropertyResult) this.b;
                if (duration.code == 0) {
                    int length = duration.getValueAsInt();
                    host.volumeSeekBar.setMax(length);
                    host.durationText.setText(AmbientSoundPlayActivity.formatTime(length));
                }
                if (position.code == 0) {
                    int current = position.getValueAsInt();
                    host.volumeSeekBar.setProgress(current);
                    host.hintText.setText(AmbientSoundPlayActivity.formatTime(current));
                }
                // Repeated playing polls return here, so resumeTimer runs once per resume.
                if (host.playState == 1) {
                    return;
                }
                host.playState = 1;
                host.resumeTimer();
                host.refreshPanels();
                host.sendServiceUpdate(true);
                return;
            }
        }
    }
}
