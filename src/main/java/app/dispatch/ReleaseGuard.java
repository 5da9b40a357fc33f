/*
 * Lazily creates one shared ReleaseGuard using double-checked locking; checkNotReleased throws
 * IllegalStateException once the public released flag has been set.
 */
package app.dispatch;

public final class ReleaseGuard {

    public static volatile ReleaseGuard instance;
    public volatile boolean released;

    // Double-checked locking singleton
    public static ReleaseGuard getInstance() {
        if (instance == null) {
            synchronized (ReleaseGuard.class) {
                // The second check under the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    ReleaseGuard guard = new ReleaseGuard();
                    guard.released = false;
                    // The instance is published to the volatile field only after its flag is set.
                    instance = guard;
                }
            }
        }
        return instance;
    }

    public void checkNotReleased() {
        if (released) throw new IllegalStateException("Already released");
    }
}
