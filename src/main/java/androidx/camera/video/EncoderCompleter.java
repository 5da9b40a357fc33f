/*
 * A Resolver tied to one VideoEncoderSession. The kind chooses which of two session helpers
 * receives the completer.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class EncoderCompleter implements CallbackToFutureAdapter.Resolver {
    public final VideoEncoderSession encoderSession;
    public final int kind;

    public EncoderCompleter(VideoEncoderSession videoEncoderSession, int i) {
        this.kind = i;
        this.encoderSession = videoEncoderSession;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 uses VideoEncoderSession.d and every other kind uses VideoEncoderSession.f.
        // Either result becomes the future's debug tag.
        switch (this.kind) {
            case 0:
                return VideoEncoderSession.d(this.encoderSession, completer);
            default:
                return VideoEncoderSession.f(this.encoderSession, completer);
        }
    }
}
