/*
 * Hands an object to an executor inside a DispatchRunnable, so the work runs on the executor's
 * thread instead of the caller's. The stored mode picks which task code goes to the runnable,
 * which also receives this dispatcher itself along with the object.
 */
package app.clevertap.tasks;

import app.runnables.DispatchRunnable;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher {
    public final int mode;
    public final Executor executor;
    public final Object payload;

    public ExecutorDispatcher(Executor executor, Object payload, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.payload = payload;
    }

    public final void dispatch(Object object) {
        // Mode 0 runs task code 19, every other mode task code 21.
        switch (this.mode) {
            case 0: {
                DispatchRunnable runnable = new DispatchRunnable(19, this, object);
                this.executor.execute(runnable);
                return;
            }
            default: {
                DispatchRunnable runnable = new DispatchRunnable(21, this, object);
                this.executor.execute(runnable);
                return;
            }
        }
    }
}
