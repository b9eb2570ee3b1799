/*
 * Receives a unit's fetch result and advances its FetchQueue. For success and timeout codes it
 * also sends a sampled report through the network manager's event handler.
 */
package com.cyratra.android;

import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;

import logging.Logger2;
import reporting.ExceptionReport;

import java.util.concurrent.TimeUnit;

public final class FetchResultHandler implements FetchResultCallback {
    public final FetchQueue queue;
    public final TBLClassicUnit unit;

    public FetchResultHandler(FetchQueue queue, TBLClassicUnit unit) {
        this.queue = queue;
        this.unit = unit;
    }

    public final void onFetchResult(int resultCode) {
        Logger2.debug("i", "TBLClassicFetchQueue | recursivelyPopAndFetch() | fetchOnQueue() returned result = " + resultCode);
        // The queue advances before any reporting, so the next unit's fetch starts whatever the
        // result code is.
        queue.fetchNextUnit();

        if (resultCode == 0) {
            long lastExecuteTimeForAnalytics = unit.mLastExecuteTimeForAnalytics;
            long currentExecutionTime = System.currentTimeMillis();

            // Only successes slower than 3000 ms are considered; e.g. a fetch started 4200 ms ago
            // qualifies, one started 2500 ms ago does not.
            if (currentExecutionTime - lastExecuteTimeForAnalytics > TimeUnit.SECONDS.toMillis(3)) {
                lastExecuteTimeForAnalytics = unit.mLastExecuteTimeForAnalytics;

                // Math.random() * 10 lies in [0, 10), so this passes only when it is at most 1,
                // about one result in ten.
                if (!(Math.random() * 10 > 1)) {
                    long elapsed = System.currentTimeMillis() - lastExecuteTimeForAnalytics;
                    ExceptionReport reportEvent = new ExceptionReport(new Throwable("TBLClassic fetch request, time took - " + elapsed + "ms "));
                    TBLKustoHandler kustoHandler = queue.networkManager.getKustoHandler();

                    if (kustoHandler != null) {
                        kustoHandler.sendEventToKusto(reportEvent, new FetchSuccessReporter());
                    }
                }
            }
        }

        // Code 2 is the timeout case, the code UnitTaskRunnable passes; it is sampled at the same
        // one-in-ten rate.
        if (resultCode == 2) {
            if (!(Math.random() * 10 > 1)) {
                ExceptionReport reportEvent = new ExceptionReport(new Throwable("TBLClassic fetch request timed out."));
                TBLKustoHandler kustoHandler = queue.networkManager.getKustoHandler();

                if (kustoHandler != null) {
                    kustoHandler.sendEventToKusto(reportEvent, new FetchTimeoutReporter());
                }
            }
        }
    }
}
