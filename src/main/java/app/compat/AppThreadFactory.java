/*
 * Makes each pool thread a non-daemon PriorityThread named from the inherited AtomicLong counter,
 * so threads come out as AppThread#1, AppThread#2 and onward.
 */
package app.compat;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import app.executor.PriorityThread;

public class AppThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = 7193466399121504013L;

    public AppThreadFactory(app.callback3.CpuFileFilter postureData) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        PriorityThread thread = new PriorityThread(runnable, "AppThread#" + incrementAndGet(), 1);
        thread.setDaemon(false);
        return thread;
    }
}
