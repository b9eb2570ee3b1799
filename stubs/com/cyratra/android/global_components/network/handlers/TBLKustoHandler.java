// Stand-in for Taboola's TBLKustoHandler (the Taboola SDK is not served); called members only.
package com.cyratra.android.global_components.network.handlers;

import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.lightnetwork.protocols.http.HttpManager;

public class TBLKustoHandler {
    /** Sends a report to Taboola's log; the stand-in has no Taboola backend, so nothing is sent. */
    public void sendEventToKusto(TBLEvent event, HttpManager.NetworkResponse callback) {
    }
}
