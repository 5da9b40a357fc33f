/*
 * A ValueConsumer that applies one stored int to a recorder spec builder through Recorder.Builder.
 * The kind selects which helper runs and whether the builder is a VideoSpec or an AudioSpec
 * builder.
 */
package androidx.camera.video;

import consumer.ValueConsumer;

public final class BuilderConsumer implements ValueConsumer {
    public final int kind;
    public final int value;

    @Override // consumer.ValueConsumer
    public final void accept(Object spec) {
        // Kind 1 expects an AudioSpec.Builder. Kind 0 and every kind above 1 expect a
        // VideoSpec.Builder.
        switch (kind) {
            case 0:
                Recorder.Builder.c(value, (VideoSpec.Builder) spec);
                return;
            case 1:
                Recorder.Builder.b(value, (AudioSpec.Builder) spec);
                return;
            default:
                Recorder.Builder.d(value, (VideoSpec.Builder) spec);
                return;
        }
    }

    /**
     * The value comes first and the kind second.
     */
    public BuilderConsumer(int i, int i2) {
        this.kind = i2;
        value = i;
    }
}
