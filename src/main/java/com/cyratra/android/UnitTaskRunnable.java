/*
 * Runnable performing one of three unit tasks by mode: reporting a fetch timeout, applying the
 * file-access setting, or resetting the view to the top.
 */
package com.cyratra.android;

import logging.Logger2;

public final class UnitTaskRunnable implements Runnable {

    public final TBLClassicUnit unit;
    public final int mode;

    public UnitTaskRunnable(TBLClassicUnit unit, int mode) {
        this.mode = mode;
        this.unit = unit;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {

                // Reports code 2 to the pending handler, which advances the queue, then drops it
                // so a later run cannot report twice.
                if (unit.mTBLFetchOnQueueResult != null) {
                    ((FetchResultHandler) unit.mTBLFetchOnQueueResult).onFetchResult(2);
                    unit.mTBLFetchOnQueueResult = null;
                }
                break;
            }

            case 1: {

                if (unit.mTBLWebView != null) {
                    unit.mTBLWebView.getSettings().setAllowFileAccess(unit.mShouldAllowFileAccessInWebView);
                } else {
                    Logger2.error(TBLClassicUnit.TAG, "Failed to set allow file access, because tblWebView is null");
                }
                break;
            }

            default: {
                unit.invalidate();
                if (unit.mTBLWebUnit == null) {
                    // The web unit is created on demand before scrolling; both the web content and
                    // the parent scroll view return to the top.
                    unit.initTBLWebUnit();
                }

                unit.mTBLWebUnit.scrollToTop();
                if (unit.mTBLWebView.getScrollviewParent() != null) {
                    unit.mTBLWebView.getScrollviewParent().scrollTo(0, 0);
                }
            }
        }

    }
}
