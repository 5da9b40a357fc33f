/*
 * Carries one long position to a target chosen by kind: kind 0 passes it to the ambient sound
 * player's showRemaining, every other kind to the breathing handler activity's resumeSession.
 */
package app.sleep.callbacks;

/** Runs a delayed call with a position value, selected by kind. */
public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public final long position;

    public DeferredCall(Object target, long position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void run() {
        long pos = position;
        switch (kind) {
            case 0: {
                AmbientSoundCallback cb = (AmbientSoundCallback) target;
                {
                    cb.activity.showRemaining(pos);
                }
                break;
            }
            // target is cast without a check, so it must match kind or run throws
            // ClassCastException.
            default: {
                BreathingResponseHandler cb = (BreathingResponseHandler) target;
                {
                    cb.activity.resumeSession(pos);
                }
                break;
            }
        }
    }
}
