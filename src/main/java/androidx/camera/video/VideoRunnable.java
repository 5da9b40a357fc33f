/*
 * A Runnable that carries a target and a value and runs one recording or video-capture step chosen
 * by kind. It records the event, session-config, surface, executor, source-state and
 * deferrable-surface work that must happen when run is called. The types of both fields depend on
 * the kind.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.Executor;

public final class VideoRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 needs a RecordingRecord and a VideoRecordEvent. Kind 1 needs VideoCapture$2 and
        // SessionConfig.Builder, kind 2 needs VideoEncoderSession and Surface, and kind 4 needs
        // Recorder and SourceState.
        switch (kind) {
            case 0:
                Recorder.RecordingRecord.C((Recorder.RecordingRecord) target, (VideoRecordEvent) value);
                return;
            case 1:
                VideoCapture$2.a((VideoCapture$2) target, (SessionConfig.Builder) value);
                return;
            case 2:
                VideoEncoderSession.c((VideoEncoderSession) target, (Surface) value);
                return;
            case 3:
                // The fields are stored in the opposite order from the call: target holds the
                // Executor and value the Runnable, while Recorder.c takes the Runnable first.
                Executor executor = (Executor) target;
                Recorder.c((Runnable) value, executor);
                return;
            case 4:
                Recorder.g((Recorder) target, (VideoOutput.SourceState) value);
                return;
            default:
                // Kinds above 4 land here and require a VideoCapture and a DeferrableSurface.
                VideoCapture.c((VideoCapture) target, (DeferrableSurface) value);
                return;
        }
    }

    public VideoRunnable(int i, Object obj, Object obj2) {
        kind = i;
        target = obj;
        value = obj2;
    }
}
