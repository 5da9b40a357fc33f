/*
 * A ValueConsumer that pairs one stored target with the value it receives and forwards both to a
 * recorder or encoder helper. The kind determines the type of both the target and the incoming
 * value.
 */
package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.SurfaceRequest;

import consumer.ValueConsumer;

public final class RecordingConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    @Override // consumer.ValueConsumer
    public final void accept(Object value) {
        // Kinds 0, 1 and 3 expect a Uri value. Kind 2 expects a SurfaceRequest.Result, and higher
        // kinds expect a VideoSpec.Builder.
        switch (kind) {
            case 0:
                Recorder.RecordingRecord.B((MediaStoreOutputOptions) this.target, (Uri) value);
                return;
            case 1:
                Recorder.RecordingRecord.E((ParcelFileDescriptor) this.target, (Uri) value);
                return;
            case 2:
                VideoEncoderSession.b((VideoEncoderSession) this.target, (SurfaceRequest.Result) value);
                return;
            case 3:
                Recorder.a((Recorder) this.target, (Uri) value);
                return;
            default:
                // Here the target must be a QualitySelector, and it is applied to the incoming
                // builder.
                Recorder.Builder.a((QualitySelector) this.target, (VideoSpec.Builder) value);
                return;
        }
    }

    public RecordingConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
