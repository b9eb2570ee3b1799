/*
 * Scroll listener that fires on every scroll change of the observed tree. When the web view's
 * scroll parent reaches its bottom and loading more is enabled or pending, it clears the pending
 * flag and shows the classic unit's progress bar if that is turned on.
 */
package com.cyratra.android;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ClassicUnitScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        ScrollInterceptWebView scrollInterceptWebView = this.unit;
        // With no scroll parent the event is ignored.
        View view = scrollInterceptWebView.scrollviewParent;
        // Reacts once the parent can no longer scroll down
        if (view != null && !view.canScrollVertically(1) && (scrollInterceptWebView.loadMoreEnabled || scrollInterceptWebView.loadMorePending)) {
            // Clearing the flag limits a pending request to one trigger. With loadMoreEnabled
            // true, however, every scroll event at the bottom triggers again.
            scrollInterceptWebView.loadMorePending = false;
            if (scrollInterceptWebView.progressBarEnabled) {
                TBLClassicUnit tBLClassicUnit = scrollInterceptWebView.classicUnit;
                if (tBLClassicUnit != null) {
                    tBLClassicUnit.showProgressBar();
                }
            }
        }
    }

    public ClassicUnitScrollListener(ScrollInterceptWebView scrollInterceptWebView) {
        this.unit = scrollInterceptWebView;
    }

    public final ScrollInterceptWebView unit;
}
