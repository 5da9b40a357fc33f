/*
 * Pairs a MessageDigest with its own ReleaseGuard, which getResult hands back as the
 * ResultProvider result.
 */
package app.cache;

import app.dispatch.ReleaseGuard;
import app.ui.pool.ResultProvider;

import java.security.MessageDigest;

public final class Sha256Hasher implements ResultProvider {
    /**
     * Stored as given; the constructor does not check which algorithm it uses.
     */
    public final MessageDigest messageDigest;
    public final ReleaseGuard byteArrayPool = new ReleaseGuard();

    public Sha256Hasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public final ReleaseGuard getResult() {
        return this.byteArrayPool;
    }
}
