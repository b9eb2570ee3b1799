/*
 * Records whether one activity has started and whether it has been destroyed. Each callback
 * compares its activity argument with the stored one by reference, so events from other activities
 * are ignored. The remaining callbacks do nothing.
 */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the activity being recreated (TaskRunnable2 kind 3): DispatchTask kind 3 sets
 * currentlyRecreatingActivity to its token, and the callbacks are unregistered after the relaunch.
 */
public final class RecreateLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public Object currentlyRecreatingActivity;
    public Activity activity;
    /**
     * The hash code is taken at construction, so it is still available after the activity
     * reference is cleared when the activity is destroyed.
     */
    public final int recordHashCode;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateLifecycleCallbacks(Activity activity) {
        this.activity = activity;
        this.recordHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            // After this, this object no longer holds the destroyed activity, and no later start
            // can match it.
            this.activity = null;
            this.destroyed = true;
        }
    }
}
