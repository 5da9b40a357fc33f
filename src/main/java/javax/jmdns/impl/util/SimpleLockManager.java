/*
 * Provides named mutual exclusion by string id: holding a lock means the id is present in a
 * concurrent map, and closing the returned handle removes it. Acquiring polls putIfAbsent every 10
 * ms until it succeeds or the timeout passes, with no ordering among waiters.
 */
package javax.jmdns.impl.util;

import java.io.Closeable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 简单的锁管理器，基于 ConcurrentHashMap 实现
 *
 */
public class SimpleLockManager {

    /**
     * 锁信息类
     */
    public abstract static class Locked implements Closeable {

        @Override
        public abstract void close();
    }

    /**
     * 锁的实现，关闭时按 ID 释放锁。
     */
    public class LockedImpl extends Locked {

        private final String id;

        private LockedImpl(String id) {
            super();
            this.id = id;
        }

        @Override
        public void close() {
            // Removing the id lets the next polling tryLock on it succeed within about 10 ms.
            _locks.remove(this.id);
        }
    }

    /**
     * 锁失败异常
     */
    public static class LockFailedException extends Exception {

        private static final long serialVersionUID = 1L;

        /**
         * 构造函数
         */
        public LockFailedException() {
            super();
        }
    }

    private final ConcurrentHashMap<String, Locked> _locks;

    /**
     * 构造函数，初始化锁的映射表
     */
    public SimpleLockManager() {
        this._locks = new ConcurrentHashMap<String, Locked>();
    }

    /**
     * 对指定 ID 的对象加锁
     * 
     * @param id 锁标识符
     * @return Locked 对象
     */
    public Locked lock(String id) {
        try {
            // Long.MAX_VALUE milliseconds saturates to Long.MAX_VALUE nanoseconds, so this waits
            // without a practical limit; on interrupt the flag is restored before the unchecked
            // rethrow.
            return this.tryLock(id, Long.MAX_VALUE, java.util.concurrent.TimeUnit.MILLISECONDS);
        } catch (LockFailedException exception) {
            throw new RuntimeException(exception);
        } catch (InterruptedException exception) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(exception);
        }
    }

    /**
     * 尝试对指定 ID 的对象加锁，在前一个锁释放之前会一直等待，直到超时
     * 
     * @param id 锁标识符
     * @param timeout 超时时间
     * @param timeUnit 超时单位
     * @return Closeable
     * @throws InterruptedException
     * @throws LockFailedException 如果在超时时间内无法锁定资源，则抛出
     */
    public Locked tryLock(String id, long timeout, TimeUnit timeUnit) throws InterruptedException, LockFailedException {
        Locked lock = new LockedImpl(id);
        long timeoutInNanoSecond = timeUnit.toNanos(timeout);
        long startTime = System.nanoTime();
        // The elapsed check runs only after a failed attempt, so a timeout of 0 makes exactly one
        // attempt. With 25 ms, attempts at roughly 0, 10, 20 and 30 ms fail before it throws. A
        // second lock on a held id, even from the same thread, waits like any other caller.
        while (_locks.putIfAbsent(id, lock) != null) {
            if ((System.nanoTime() - startTime) >= timeoutInNanoSecond) {
                throw new LockFailedException();
            }
            Thread.sleep(10L);
        }
        return lock;
    }
}
