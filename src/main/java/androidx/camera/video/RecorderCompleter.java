/*
 * A Resolver that starts a recorder or video-capture future from two stored objects. The kind
 * decides how they are cast and in what order they are passed.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RecorderCompleter implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object record;
    public final Object recorder;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 0 and 1 require a Recorder and a Recorder.RecordingRecord, and pass the completer
        // in the middle.
        switch (kind) {
            case 0:
                return Recorder.o((Recorder) recorder, completer, (Recorder.RecordingRecord) record);
            case 1:
                return Recorder.f((Recorder) recorder, completer, (Recorder.RecordingRecord) record);
            default:
                // Kinds above 1 reuse the same fields as a VideoCapture and a
                // SessionConfig.Builder, and pass the completer last.
                return VideoCapture.f((VideoCapture) recorder, (SessionConfig.Builder) record, completer);
        }
    }

    public RecorderCompleter(int i, Object obj, Object obj2) {
        kind = i;
        recorder = obj;
        record = obj2;
    }
}
