/*
 * Logs the outcome of sending one stored hang report: a successful response and an error are each
 * written only as a debug message under the watchdog's tag, with no retry or state change.
 */
package anr.report;

import app.log.Logger2;

import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

// NetworkResponse listener
public final class AnrReportCallback implements HttpManager.NetworkResponse {
    @Override
    public final void onResponse(HttpResponse response) {
        Logger2.debug(AnrWatchdog.TAG, "TBLANRHandler | reportSuccessToKusto() | Fetch success, response: " + response);
    }

    @Override
    public final void onError(HttpError error) {
        Logger2.debug(AnrWatchdog.TAG, "TBLANRHandler | reportFailureToKusto() | Fetch failure, error: " + error);
    }
}
