/*
 * Creates the named daemon thread for log IO. Because it is a daemon, pending writes do not keep
 * the process alive.
 */
package app.digest;

import java.util.concurrent.ThreadFactory;

public final class LogThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ProvisioningLog-IO");
        thread.setDaemon(true);
        return thread;
    }
}
