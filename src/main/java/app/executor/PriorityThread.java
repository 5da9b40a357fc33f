/*
 * A Thread that sets its own OS scheduling priority at the start of run() and then runs its
 * runnable; the value comes from the mode given at construction.
 */
package app.executor;

import android.os.Process;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable r) {
        super(r);
        // The runnable-only constructor uses mode 0 and leaves the name to Thread's default.
        this.priority = 0;
    }

    public PriorityThread(Runnable r, String name, int priority) {
        super(r, name);
        this.priority = priority;
    }

    // Mode 0 runs just above background priority, every other mode at background priority.
    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                // Process.setThreadPriority changes the calling thread, so it must run inside
                // run() on the new thread, not in the constructor.
                Process.setThreadPriority(9);
                super.run();
                return;
            case 1:
                Process.setThreadPriority(10);
                super.run();
                return;
            default:
                Process.setThreadPriority(10);
                super.run();
                return;
        }
    }
}
