/*
 * Thread factory for AppExecutors that is itself the AtomicLong counter used to number its
 * threads, so names stay unique across concurrent calls.
 */
package app.callback3;

import app.executor.PriorityThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 应用线程工厂
 *
 * 原理：创建自定义配置的线程，并按顺序命名
 * 继承AtomicLong实现线程序号的原子递增，用于生成唯一的线程名称
 */
public class AppThreadFactory extends AtomicLong implements ThreadFactory {

    /**
     * Needed because AtomicLong is Serializable.
     */
    private static final long serialVersionUID = 7193466399121504013L;

    /**
     * The argument is ignored, and the counter starts at 0.
     */
    public AppThreadFactory(CpuFileFilter cpuFileFilter) {}

    /**
     * 创建新线程
     *
     * 使用PriorityThread创建线程，并按顺序命名（AppThread#1, AppThread#2, ...）
     * 设置为非守护线程
     *
     * @param r 要执行的Runnable任务
     * @return 创建好的Thread对象
     */
    @Override
    public Thread newThread(Runnable r) {
        // 按顺序生成线程名称：AppThread#1, AppThread#2, ...
        String name = "AppThread" + "#" + incrementAndGet();
        // 创建自定义线程
        Thread thread = new PriorityThread(r, name, 2);
        // 设置为非守护线程（运行中的线程会阻止JVM退出）
        thread.setDaemon(false);
        return thread;
    }
}
