/*
 * Service connection that warms up the tabs client once connected; the mode decides whether the
 * binding stays open.
 */
package com.cyratra.android;

import android.content.ComponentName;
import android.content.Context;

import customtabs.TabsClient;
import customtabs.TabsServiceConnection;

import logging.Logger2;

public final class WarmupServiceConnection extends TabsServiceConnection {
    public final int mode;
    public final Object owner;

    public WarmupServiceConnection(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName name, TabsClient client) {
        switch (mode) {
            // Mode 0 keeps the binding and logs any warm-up exception instead of letting it
            // escape.
            case 0: {
                try {
                    client.warmup();
                } catch (Exception e) {
                    Logger2.error("c", "CustomTabs warmup issue: " + e.getMessage());
                }

                return;
            }

            default: {
                // Other modes warm up then unbind, so owner must be a Context; exceptions here are
                // not caught.
                client.warmup();
                ((Context) this.owner).unbindService(this);
                return;
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Disconnection needs no handling in either mode.
        switch (mode) {
            case 0: {
                return;
            }

            default: {
                return;
            }
        }
    }

    private void onServiceBound(ComponentName componentName) {}
}
