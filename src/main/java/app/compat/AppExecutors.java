/*
 * Builds one process-wide thread pool when the class loads, sized from the CPU count, fed by a
 * queue holding at most 128 tasks and using threads from AppThreadFactory; once the queue is full
 * and all threads are busy, the oldest queued task is dropped to make room for the new one.
 */
package app.compat;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AppExecutors {
    public static final LinkedBlockingQueue workQueue;
    public static final AppThreadFactory threadFactory;
    public static final ThreadPoolExecutor.DiscardOldestPolicy rejectionPolicy;
    public static final ThreadPoolExecutor executor;

    static {
        workQueue = new LinkedBlockingQueue(128);
        threadFactory = new AppThreadFactory(null);
        rejectionPolicy = new ThreadPoolExecutor.DiscardOldestPolicy();
        app.callback3.CpuFileFilter sleepPostureData = new app.callback3.CpuFileFilter();
        int coreCount;
        try {
            coreCount = Runtime.getRuntime().availableProcessors();
            if (coreCount <= 0) {
                coreCount = new File("/sys/devices/system/cpu/").listFiles(sleepPostureData).length;
            }
        } catch (Exception ignored) {
            // Fall back to zero cores when the CPU directory cannot be read.
            coreCount = 0;
        }
        // With 4 cores this keeps 5 threads and grows to 9; the zero-core fallback gives 1 and 1.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                coreCount + 1,
                (coreCount * 2) + 1,
                20L,
                TimeUnit.SECONDS,
                workQueue,
                threadFactory,
                rejectionPolicy
        );
        // Core threads also exit after 20 idle seconds, so an idle pool can shrink to no threads.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }
}
