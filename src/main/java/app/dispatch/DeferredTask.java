/*
 * A Runnable that carries one target object and one boolean, and does different work per branch
 * when run. Branch 0 completes or abandons the opening of a stories dialog, and branch 1 forwards
 * the flag to a SessionController. Branch 2 stores a new state in a StateMonitor and notifies its
 * listener only on a change. Any other branch just clears the flag. The second constructor builds
 * a branch-3 task around an AspectRatioFrameLayout.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.media3.ui.AspectRatioFrameLayout;

import app.media.session.SessionController;

import connectivity.StateCallback;
import connectivity.StateListener;

import fullscreen.StoriesDialog;

import monitor.StateMonitor;

import threading.ThreadChecks;

public final class DeferredTask implements Runnable {
    public final int branch;
    public boolean enabled;
    public final Object target;

    public DeferredTask(Object obj, boolean enabled, int branch) {
        this.branch = branch;
        this.target = obj;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.branch) {
            case 0:
                // The container's dialog field is null when no dialog is open, because the dismiss
                // listener clears it, so a task that runs after dismissal does nothing.
                StoriesDialog storiesDialog = ((StoriesContainerView) obj).dialog;
                if (storiesDialog != null) {
                    // True means the content is ready: the loading view is hidden (8 is GONE) and
                    // the unit view is added filling the container (-1 is MATCH_PARENT). False
                    // dismisses the dialog instead.
                    if (this.enabled) {
                        View view = storiesDialog.loadingView;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                        ViewGroup viewGroup = storiesDialog.contentContainer;
                        if (viewGroup != null) {
                            viewGroup.addView(storiesDialog.unitView, new FrameLayout.LayoutParams(-1, -1));
                            return;
                        }
                        return;
                    }
                    storiesDialog.dismiss();
                    return;
                }
                return;
            case 1:
                ((SessionController) obj).setEnabled(this.enabled);
                return;
            case 2:
                StateCallback stateCallback = (StateCallback) obj;
                // The thread check runs before the monitor's state is read or written.
                ThreadChecks.check();
                StateMonitor stateMonitor = (StateMonitor) stateCallback.monitor;
                // For example, previous false and current true stores true and notifies with true;
                // running again with true only stores it.
                boolean previous = stateMonitor.state;
                boolean current = this.enabled;
                stateMonitor.state = current;
                // Notify only when the state actually changed.
                if (previous != current) {
                    ((StateListener) stateMonitor.listener).onStateChanged(current);
                }
                return;
            default:
                this.enabled = false;
                return;
        }
    }

    /**
     * With this constructor, enabled keeps Java's default of false.
     */
    public DeferredTask(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.branch = 3;
        this.target = aspectRatioFrameLayout;
    }
}
