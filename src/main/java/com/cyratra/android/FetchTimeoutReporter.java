/*
 * Callback for the timed-out fetch report request: a failure logs the HTTP error at error level, a
 * success logs the response at debug level, and neither outcome triggers a retry.
 */
package com.cyratra.android;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import logging.Logger2;

public final class FetchTimeoutReporter implements HttpManager.NetworkResponse {
    @Override
    public final void onError(HttpError error) {
        Logger2.error("i", "TBLClassicFetchQueue | reportTimeoutToKusto() - Failed | Fetch timed out, response: " + error);
    }

    @Override
    public final void onResponse(HttpResponse response) {
        Logger2.debug("i", "TBLClassicFetchQueue | reportTimeoutToKusto() - Succeeded | Fetch timed out, response: " + response);
    }
}
