package app.callbacks;

import android.graphics.Rect;
import android.view.View;

import app.playback.ViewabilityTracker;

/**
 * A posted step, by kind: 6 checks whether the player view is viewable (shown, with at least half
 * of it on screen), reports a change through the tracker and checks again 500 ms later.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 6: {
                ViewabilityTracker tracker = (ViewabilityTracker) this.target;
                View view = tracker.playerView;
                Rect visible = new Rect();
                boolean viewable = view.isShown() && view.getGlobalVisibleRect(visible)
                        && 2L * visible.width() * visible.height() >= (long) view.getWidth() * view.getHeight();
                if (tracker.viewable == null || tracker.viewable != viewable) {
                    tracker.viewable = viewable;
                    tracker.notifyViewable(viewable);
                }
                tracker.handler.postDelayed(new DispatchRunnable(tracker, 6), 500L);
                return;
            }
            default:
        }
    }
}
