/*
 * Runnable that performs one of two deferred actions on its target, chosen by mode.
 */
package com.cyratra.android;

import android.view.View;
import android.webkit.WebView;

import logging.Logger2;

public final class DeferredWebViewTask implements Runnable {
    public final int mode;
    public final Object target;

    public DeferredWebViewTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 expects a FetchQueue target and only marks it idle; any other mode expects a
        // WebView and redraws it, skipping a null target.
        switch (mode) {
            case 0: {
                FetchQueue queue = (FetchQueue) target;
                queue.running = false;
                break;
            }

            default: {
                View webView = (WebView) target;

                if (webView != null) {
                    webView.invalidate();
                    Logger2.debug(TBLClassicUnit.TAG, "invalidateWebView executed");
                }
            }
        }
    }
}
