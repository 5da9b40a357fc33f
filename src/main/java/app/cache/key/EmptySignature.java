/*
 * A stateless Key, shared through EMPTY, that adds no bytes to a disk-cache digest.
 */
package app.cache.key;

import app.options.Key;

import java.security.MessageDigest;

/** A simple, empty {@link Key} implementation. */
public final class EmptySignature implements Key {

    public static final EmptySignature EMPTY = new EmptySignature();

    /**
     * Leaves the digest untouched, so the hash comes out as if this key were absent.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest storeKey) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
