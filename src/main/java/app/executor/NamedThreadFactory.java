/*
 * Creates Glide worker threads named from the given name and an atomic counter that starts at 0,
 * so concurrent calls get distinct numbers. Each runnable is wrapped in a PostedTask with this
 * factory and run on a PriorityThread from its one-argument constructor, which means priority mode
 * 0.
 */
package app.executor;

import app.callback.PostedTask;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final SleepPostureData groupHint;

    public final LeftYAxisRenderer policy;
    public final String name;

    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(LeftYAxisRenderer policy, String name, boolean daemon) {
        this.groupHint = SleepPostureData.DEFAULT;
        this.policy = policy;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        var wrapped = new PostedTask(this, 4, r, false);
        this.policy.getClass();
        var thread = new PriorityThread(wrapped);
        // With name "source" the first threads are "glide-source-thread-0", then "-1", and so on.
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
