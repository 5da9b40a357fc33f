/*
 * A ValueConsumer that holds two objects and reacts to one incoming value. Kind 0 forwards a Uri
 * with media-store options and a Context, and every other kind forwards a Throwable with a
 * Recorder and its Completer.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import consumer.ValueConsumer;

public final class RecordingResultConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;
    public final Object value;

    @Override // consumer.ValueConsumer
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                // For kind 0, target holds the MediaStoreOutputOptions and value holds the
                // Context.
                Uri uri = (Uri) obj;
                Recorder.RecordingRecord.A((MediaStoreOutputOptions) this.target, (Context) this.value, uri);
                return;
            default:
                // For any other kind the incoming object must be a Throwable, and value must hold
                // the completer that Recorder.l receives.
                Throwable e = (Throwable) obj;
                Recorder.l((Recorder) this.target, (CallbackToFutureAdapter.Completer) this.value, e);
                return;
        }
    }

    public RecordingResultConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }
}
