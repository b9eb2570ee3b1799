/*
 * Callback for the slow-fetch report request: a failure is logged at error level with the HTTP
 * error, a success at debug level with the response, and nothing is retried.
 */
package com.cyratra.android;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

import logging.Logger2;

public final class FetchSuccessReporter implements HttpManager.NetworkResponse {
    @Override
    public final void onError(HttpError error) {
        Logger2.error("i", "TBLClassicFetchQueue | reportSuccessToKusto() - Failed | Fetch success, response: " + error);
    }

    @Override
    public final void onResponse(HttpResponse response) {
        Logger2.debug("i", "TBLClassicFetchQueue | reportSuccessToKusto() - Succeeded | Fetch success, response: " + response);
    }
}
