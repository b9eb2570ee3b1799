package app.clevertap.tasks;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Presents a ThreadPoolExecutor as a plain ExecutorService by forwarding every call unchanged to
 * the public delegate field. No method adds behaviour of its own: submission, bulk invocation,
 * shutdown and the termination checks return exactly what the pool returns and throw what it
 * throws. No constructor sets the delegate, so it must be assigned before the first call; while it
 * is null, every method throws NullPointerException.
 */
public final class ExecutorServiceWrapper implements ExecutorService {
    /**
     * Assigned from outside after construction. Replacing it later sends all later calls to the
     * new pool, while tasks already queued stay on the old one.
     */
    public ThreadPoolExecutor delegate;

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        // Lets already queued tasks finish but rejects new submissions; it does not wait, so pair
        // it with awaitTermination when completion matters.
        this.delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the queued tasks that never started; running tasks are interrupted, not awaited.
        return this.delegate.shutdownNow();
    }

    @Override
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object object) {
        return this.delegate.submit(runnable, object);
    }

    @Override
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }
}
