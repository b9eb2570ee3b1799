package app.monitor;

import android.content.Context;
import android.view.OrientationEventListener;

import ads.AdEventHandler;

import lifecycle.DestroyObserver;

/**
 * Follows the device orientation for the player once it is ready, and reports each new screen
 * orientation to the player's analytics. Stops listening when the host is destroyed.
 */
public final class PlayerHelper implements DestroyObserver {
    public int lastOrientation;
    public Context context;
    public AdEventHandler analytics;
    public OrientationEventListener orientationListener;

    @Override
    public final void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }
}
