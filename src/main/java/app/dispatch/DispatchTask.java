package app.dispatch;

import android.app.Application;

import compat.RecreateLifecycleCallbacks;

/**
 * Small posted task picked by kind: 3 marks the token being recreated on the
 * RecreateLifecycleCallbacks target, 4 unregisters the callbacks (arg) from the Application
 * target, 7 runs the wrapped runnable (arg) on the thread this task was given to.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;
    public final boolean flag;

    public DispatchTask(int kind, Object target, Object arg) {
        this(target, kind, arg, false);
    }

    public DispatchTask(Object target, int kind, Object arg, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((RecreateLifecycleCallbacks) target).currentlyRecreatingActivity = arg;
                break;
            case 4:
                ((Application) target).unregisterActivityLifecycleCallbacks(
                        (Application.ActivityLifecycleCallbacks) arg);
                break;
            case 7:
                ((Runnable) arg).run();
                break;
            default:
                break;
        }
    }
}
