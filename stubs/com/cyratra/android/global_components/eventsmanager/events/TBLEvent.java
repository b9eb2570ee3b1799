// Stand-in for Taboola's TBLEvent (the Taboola SDK is not served); called members only.
package com.cyratra.android.global_components.eventsmanager.events;

import com.cyratra.android.global_components.network.TBLNetworkManager;

public abstract class TBLEvent {
    /** Sends the event to Taboola; the stand-in has no Taboola backend, so nothing is sent. */
    public void sendEvent(TBLNetworkManager networkManager, Object callback) {
    }
}
