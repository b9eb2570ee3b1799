/*
 * Runnable that either refreshes a unit's web view or attaches a GLSurfaceView to a parent, picked
 * by mode.
 */
package com.cyratra.android;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

public final class ScrollInvalidateTask implements Runnable {
    public final int mode;
    public final View target;
    public final ViewGroup parent;

    public ScrollInvalidateTask(TBLClassicUnit unit, ScrollInterceptWebView webView, int mode) {
        this.mode = mode;
        this.target = unit;
        this.parent = webView;
    }

    /**
     * Mode 2, reached only through this constructor, adds the surface view to the parent.
     */
    public ScrollInvalidateTask(ViewGroup parent, GLSurfaceView target) {
        this.mode = 2;
        this.parent = parent;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TBLClassicUnit unit = (TBLClassicUnit) target;
                // Mode 0 first clears the unit's ignore flag so ScrollInvalidationListener reacts
                // to the next scroll again; mode 1 only redraws.
                unit.shouldIgnoreScrollEvents = false;
                unit.invalidateWebView((ScrollInterceptWebView) parent);
                break;
            }

            case 1: {
                TBLClassicUnit unit = (TBLClassicUnit) target;
                unit.invalidateWebView((ScrollInterceptWebView)parent);
                break;
            }

            default: {
                parent.addView((GLSurfaceView)target);
            }
        }

    }
}
