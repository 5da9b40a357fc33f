/*
 * Implements ExecutorService by handing each call to the ThreadPoolExecutor given at construction,
 * returning its results and letting its exceptions pass unchanged. Lifecycle state lives in the
 * delegate: shutting down here shuts down the pool, and isShutdown and isTerminated report the
 * pool's state.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

// Forwards every call to the wrapped pool.
public final class WrappedExecutorService implements ExecutorService {
    public final ThreadPoolExecutor delegate;
    /**
     * Ten seconds in milliseconds: 10 × 1000 = 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /**
     * volatile makes a write from one thread visible to reads on others.
     */
    public static volatile int counter;

    public WrappedExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        // Returns the queued tasks that never started, as ThreadPoolExecutor does.
        return this.delegate.shutdownNow();
    }

    @Override
    public String toString() {
        // The delegate's text includes its run state and pool and task counts.
        return this.delegate.toString();
    }

    @Override
    public List invokeAll(Collection tasks) throws InterruptedException {
        // Blocks until every task has finished, normally or with an exception.
        return this.delegate.invokeAll(tasks);
    }

    @Override
    public Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        // Returns the result of one task that completed without throwing and cancels the rest.
        return this.delegate.invokeAny(tasks);
    }

    @Override
    public Future submit(Runnable task) {
        return this.delegate.submit(task);
    }

    @Override
    public List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public Future submit(Runnable runnable, Object obj) {
        // The returned future yields obj once the runnable completes.
        return this.delegate.submit(runnable, obj);
    }

    @Override
    public Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
