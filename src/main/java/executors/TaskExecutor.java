/*
 * A ThreadPoolExecutor that passes its pool sizes, keep-alive, queue and thread factory unchanged
 * to the standard constructor, and adds only an immutable kind number.
 */
package executors;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The image download thread pool. */
public final class TaskExecutor extends ThreadPoolExecutor {
    public final int kind;

    public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> queue, ThreadFactory threadFactory, int kind) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, queue, threadFactory);
        this.kind = kind;
    }
}
