/*
 * A stateless ValueConsumer whose only setting is kind, which chooses between two static recorder
 * helpers.
 */
package androidx.camera.video;

import android.net.Uri;

import consumer.ValueConsumer;

public final class UriConsumer implements ValueConsumer {
    public final int kind;

    @Override // consumer.ValueConsumer
    public final void accept(Object uri) {
        switch (kind) {
            case 0:
                Recorder.RecordingRecord.f((Uri) uri);
                return;
            default:
                // Although the parameter is named uri, this branch requires a VideoSpec.Builder.
                Recorder.n((VideoSpec.Builder) uri);
                return;
        }
    }

    public UriConsumer(int i) {
        kind = i;
    }
}
