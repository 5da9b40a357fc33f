/*
 * Wraps one non-null object as a Key; equality, hashing and the disk-cache digest all come from
 * that object.
 */
package app.cache.key;

import app.options.Key;

import java.security.MessageDigest;

import util.Preconditions;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // The null check matters because equals, hashCode and updateDiskCacheKey all dereference
        // the object.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        // Digests the bytes of toString in CHARSET, so two objects with the same string form give
        // the same disk key even when equals tells them apart.
        digest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
