/*
 * Builds one shared ThreadPoolExecutor at class load, sized from the CPU count, with a queue
 * bounded at 128 tasks, threads from AppThreadFactory and discard-oldest rejection.
 */
package app.callback3;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 应用执行器和线程工厂类
 *
 * 原理：使用ThreadPoolExecutor管理App线程池，避免手动创建和销毁线程的开销
 */
public abstract class AppExecutors {

    public static final ThreadPoolExecutor executor;
    public static final LinkedBlockingQueue taskQueue = new LinkedBlockingQueue(128);
    public static final AppThreadFactory threadFactory = new AppThreadFactory(null);
    public static final ThreadPoolExecutor.DiscardOldestPolicy rejectionPolicy = new ThreadPoolExecutor.DiscardOldestPolicy();

    static {
        int cpuCount;
        int threadCount;
        CpuFileFilter cpuFileFilter = new CpuFileFilter();

        try {
            // 获取可用处理器数量
            cpuCount = Runtime.getRuntime().availableProcessors();

            // 特殊情况：availableProcessors()返回0时，统计cpu目录下的文件数
            if (cpuCount <= 0) {
                // If listFiles returns null, the resulting exception is caught below and the count
                // becomes 0.
                File[] cpuFiles = new File("/sys/devices/system/cpu/").listFiles(cpuFileFilter);
                cpuCount = cpuFiles.length;
            }
        } catch (Exception e) {
            // 异常情况默认为0
            cpuCount = 0;
        }
        threadCount = cpuCount + 1;

        // Example: 4 CPUs give 5 core and 9 maximum threads, and a count of 0 gives 1 and 1.
        // Threads beyond the core are added only once the queue is full; past the maximum, the
        // oldest queued task is dropped to make room for the new one.
        executor = new ThreadPoolExecutor(threadCount, (2 * cpuCount) + 1, 20L, TimeUnit.SECONDS, taskQueue, threadFactory, rejectionPolicy);
        // Lets even core threads exit after 20 idle seconds.
        executor.allowCoreThreadTimeOut(true);
    }
}
