package app.filelock

import app.sleep.TextHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.HashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * A lock shared by name between the threads of this process that can additionally hold a lock
 * on a file in the given directory, which excludes other processes using the same file.
 *
 * **Every [lock] must be followed by [unlock] (use try - finally) so that both the thread lock
 * and the file lock are released once finished with it.**
 */
class CrossProcessLock(lockDirectory: File?, lockName: String, val useFileLock: Boolean) {
    /**
     * This is null without a directory, and then no file lock can be taken.
     */
    val lockFile: File? = lockDirectory?.let { File(it, TextHelper.concat(lockName, ".lck")) }
    var lockChannel: FileChannel? = null
    val threadLock: Lock

    /**
     * Locks the lock until it is explicitly unlocked.
     */
    fun lock(useFileLock: Boolean) {
        // The thread lock is taken first, so at most one thread per name in this process waits on
        // the file.
        threadLock.lock()
        if (useFileLock) {
            val lckFile = lockFile
            // get a channel for the file
            lockChannel = try {
                if (lckFile == null) {
                    throw IOException("No lock directory was provided.")
                }
                lckFile.parentFile?.mkdirs()
                val channel = FileOutputStream(lckFile).channel
                // This blocks until no other process holds the file.
                try {
                    channel.lock()
                } catch (e: IOException) {
                    channel.close()
                    throw e
                }
                channel
            } catch (e: IOException) {
                null
            }
        }
    }

    fun unlock() {
        try {
            val channel = lockChannel
            // Closing the channel releases the file lock before the thread lock.
            channel?.close()
        } catch (e: IOException) {
        }

        threadLock.unlock()
    }

    companion object {
        /**
         * The same name within the process always maps to one shared ReentrantLock. Entries are
         * never removed.
         */
        val locks = HashMap<String, Lock>()
    }

    init {
        // create the lock object using the name
        threadLock = synchronized(locks) {
            locks.getOrPut(lockName) { ReentrantLock() }
        }
    }
}
