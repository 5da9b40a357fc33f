/*
 * One Runnable class serves five deferred tasks. The constructor stores a selector a and a target
 * b, and run casts b to the type its case expects before passing it to the matching static helper.
 * Selector 4 and any unlisted value fall to the default Futures.b call. If b does not have that
 * type, the cast throws ClassCastException.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

// Runs one of several deferred tasks on the given target, chosen by a.
public final class c_2 implements Runnable {
    public final int a;
    public final Object b;

    public c_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                AbstractExecutionThreadService$1.b((AbstractExecutionThreadService$1) this.b);
                return;
            case 1:
                JdkFutureAdapters.ListenableFutureAdapter.f((JdkFutureAdapters.ListenableFutureAdapter)this.b);
                return;
            case 2:
                WrappingExecutorService.c((Callable)this.b);
                return;
            case 3:
                ClosingFuture.a((AutoCloseable)this.b);
                return;
            default:
                Futures.b((ScheduledFuture)this.b);
                return;
        }
    }
}
