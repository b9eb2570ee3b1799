/*
 * Throttles scroll-driven redraws: the first scroll after the ignore flag clears schedules two
 * delayed tasks, and later scrolls do nothing until the flag is cleared again.
 */
package com.cyratra.android;

import android.os.Handler;
import android.view.ViewTreeObserver;

public final class ScrollInvalidationListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TBLClassicUnit unit;
    public final ScrollInvalidateTask shortDelayTask;
    public final ScrollInvalidateTask longDelayTask;

    public ScrollInvalidationListener(TBLClassicUnit unit, ScrollInvalidateTask shortDelayTask, ScrollInvalidateTask longDelayTask) {
        this.unit = unit;
        this.shortDelayTask = shortDelayTask;
        this.longDelayTask = longDelayTask;
    }

    @Override
    public final void onScrollChanged() {
        if (!unit.shouldIgnoreScrollEvents) {
            // Set before posting so scrolls during the delay are ignored; e.g. a scroll at time 0
            // posts tasks to run at 500 ms and 5000 ms.
            unit.shouldIgnoreScrollEvents = true;

            Handler invalidationHandler = unit.mInvalidationHandler;
            if (invalidationHandler != null) {
                invalidationHandler.postDelayed(shortDelayTask, 500L);
                unit.mInvalidationHandler.postDelayed(longDelayTask, 5000L);
            }

        }
    }
}
