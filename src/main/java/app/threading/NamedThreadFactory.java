/*
 * Thread factory that wraps each runnable in a DispatchTask of kind 7 with this factory, runs it
 * on a PriorityThread of kind 0, and names the thread from the given name and a counter starting
 * at 0. The listener is always the DEFAULT one.
 */
package app.threading;

import app.dispatch.DispatchTask;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final PriorityThreadFactory delegate;
    public final String name;
    public final DialogButtonListener listener;
    public final AtomicInteger threadCount;
    public final boolean strictMode;

    public NamedThreadFactory(PriorityThreadFactory delegate, String name, boolean strictMode) {
        DialogButtonListener defaultListener = DialogButtonListener.DEFAULT;
        this.threadCount = new AtomicInteger();
        this.delegate = delegate;
        this.name = name;
        this.listener = defaultListener;
        this.strictMode = strictMode;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        DispatchTask dispatchTask = new DispatchTask(7, this, runnable);
        // fails fast when no delegate is set
        this.delegate.getClass();
        Thread thread = new PriorityThread(dispatchTask, 0);
        // Example: the name disk yields glide-disk-thread-0, then glide-disk-thread-1;
        // getAndIncrement keeps the numbers unique across threads.
        thread.setName("glide-" + this.name + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
