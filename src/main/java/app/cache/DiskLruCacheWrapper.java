/*
 * Implements DiskCache over a DiskLruCache that is opened lazily, and turns each Key into a string
 * with safeKeyGenerator's hashKey. A write takes a per-key lock entry from writeLocker and skips
 * the work when the key already has an entry. Otherwise it encodes the helper's data straight into
 * the editor's file, then commits or aborts. getFile reads a snapshot and returns its first file.
 * Both paths open the cache through the synchronized getDiskCache, and an IOException ends in a
 * null result or a silent return rather than a thrown error.
 */
package app.cache;

import android.util.Log;

import androidx.appcompat.app.w0_2;

import app.callback.CallbackDispatcher;
import app.callback.KeyEventHelper;
import app.digest.ProvisionTarget;
import app.disklrucache.DiskLruCache;
import app.disklrucache.SwitchState;
import app.options.FileEncoder;
import app.options.Key;
import app.options.Options;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public final class DiskLruCacheWrapper implements DiskCache {
    public final Object safeKeyGenerator;
    public final Object directory;
    /**
     * Per-key lock registry; write reads its payload map and the queue in its target while holding
     * this object's monitor.
     */
    public final Object writeLocker;
    public final long maxSize;
    /**
     * Null until getDiskCache opens it on first use.
     */
    public Object diskCache;

    @Override
    public final void write(Key key, final KeyEventHelper writer) {
        String safeKey = ((CallbackDispatcher) this.safeKeyGenerator).hashKey(key);
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.writeLocker;
        LeftYAxisRenderer leftYAxisRenderer;
        // The map lookup, the queue poll and the count increment all happen under the dispatcher's
        // monitor, so two writers of the same key share one lock entry. A missing entry is reused
        // from the queue or newly built.
        synchronized (callbackDispatcher) {
            leftYAxisRenderer = (LeftYAxisRenderer) ((HashMap) callbackDispatcher.payload).get(safeKey);
            if (leftYAxisRenderer == null) {
                UserAccount userAccount = (UserAccount) callbackDispatcher.target;
                synchronized (userAccount.queue) {
                    leftYAxisRenderer = (LeftYAxisRenderer) userAccount.queue.poll();
                }
                if (leftYAxisRenderer == null) {
                    leftYAxisRenderer = new LeftYAxisRenderer();
                }
                ((HashMap) callbackDispatcher.payload).put(safeKey, leftYAxisRenderer);
            }
            leftYAxisRenderer.count++;
        }
        // The per-key lock is taken outside the monitor, so writers of different keys do not block
        // each other.
        leftYAxisRenderer.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(key);
            }
            try {
                DiskLruCache diskCache = getDiskCache();
                // A key that already has an entry is left as it is, which makes a repeat write a
                // no-op.
                if (diskCache.get(safeKey) == null) {
                    final SwitchState edit = diskCache.edit(safeKey);
                    if (edit != null) {
                        try {
                            File file = edit.file();
                            final Object data = writer.data;
                            final Options options = (Options) writer.options;
                            // Only a true result from the encoder commits. A false result or an
                            // exception leaves committed false, so the finally block aborts the
                            // edit.
                            if (((FileEncoder) writer.encoder).encode(data, file, options)) {
                                DiskLruCache.commit((DiskLruCache) edit.owner, edit, true);
                                edit.committed = true;
                            }
                        } finally {
                            if (!edit.committed) {
                                try {
                                    edit.abort();
                                } catch (IOException unused) {
                                }
                            }
                        }
                    } else {
                        // A null editor is treated as a second concurrent write of the same key.
                        // The IllegalStateException still passes through the outer finally, so
                        // releaseLock runs for this key.
                        throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                    }
                }
            } catch (IOException unused2) {
                Log.isLoggable("DiskLruCacheWrapper", 5);
            }
        } finally {
            ((CallbackDispatcher) this.writeLocker).releaseLock(safeKey);
        }
    }

    public DiskLruCacheWrapper(long maxSize, ProvisionTarget safeKeyGenerator, String rootDirectoryPath, String cacheDir, String storePath) {
        this.maxSize = maxSize;
        this.safeKeyGenerator = safeKeyGenerator;
        this.directory = rootDirectoryPath;
        this.writeLocker = cacheDir;
        this.diskCache = storePath;
    }

    public DiskLruCacheWrapper(File directory) {
        this.writeLocker = new CallbackDispatcher(12);
        this.directory = directory;
        // 262144000 bytes is 250 × 1024 × 1024, or 250 MiB.
        this.maxSize = 262144000L;
        this.safeKeyGenerator = new CallbackDispatcher(13);
    }

    @Override
    public final File getFile(Key key) {
        String safeKey = ((CallbackDispatcher) this.safeKeyGenerator).hashKey(key);
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Objects.toString(key);
        }
        try {
            w0_2 cacheSnapshot = getDiskCache().get(safeKey);
            if (cacheSnapshot != null) {
                // Returns element 0 of the snapshot's file array; a miss or an IOException gives
                // null.
                return ((File[]) cacheSnapshot.b)[0];
            }
            return null;
        } catch (IOException unused) {
            Log.isLoggable("DiskLruCacheWrapper", 5);
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first callers open the cache only once. If open throws, the
     * field stays null and the next call tries again.
     */
    public final synchronized DiskLruCache getDiskCache() throws IOException {
        if ((DiskLruCache) this.diskCache == null) {
            this.diskCache = DiskLruCache.open((File) this.directory, this.maxSize);
        }
        return (DiskLruCache) this.diskCache;
    }
}
