package executors;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes the image download pool's threads, numbered in order of creation. */
public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ImageLoader-" + threadCount.incrementAndGet());
    }
}
