/*
 * Watches the main thread for stalls and keeps stack-trace reports across runs. The constructor
 * first resends every report saved by an earlier run and writes the emptied map back, then waits
 * on the config store; the thread starts only when the store calls onFinished and the
 * disableAnrHandler flag is false. Each loop posts a check to the front of the main queue and
 * sleeps five seconds. If the check is still queued, one report is saved under the current time
 * and the loop ends for good.
 */
package anr.report;

import app.tasks.AdsLayoutHolder;

import app.log.Logger2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyratra.android.Taboola;
import com.cyratra.android.global_components.network.handlers.TBLKustoHandler;

import fennovel.AdSessionCallback;
import fennovel.OmSdkManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.json.JsonReader;
import app.json.JsonWriter;

import app.kusto.KustoEvent;

import app.remoteconfig.ConfigStore;

import app.watchdog.StallCheckRunnable;

public final class AnrWatchdog extends Thread implements AdSessionCallback {

    static final String TAG = "b";

    public final ConfigStore configManager;
    public final Handler mainHandler;
    public final StallCheckRunnable checkRunnable;

    public boolean stopped = false;

    public AnrWatchdog(ConfigStore configManager) {
        this.configManager = configManager;
        this.configManager.listeners.add(this);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.checkRunnable = new StallCheckRunnable(6);

        // send stored ANR reports
        Context context = OmSdkManager.getInstance().context;
        if (context != null) {
            String jsonAnrMap = com.cyratra.android.utils.b_2.a(context, "anrReport", null);
            JsonReader jsonReader = new JsonReader();
            // The stored value is read as a map from time key to report text; a null result
            // becomes an empty map so the loop and the write-back below still run.
            Map<String, String> anrFailedMap = (HashMap<String, String>) jsonReader.fromJson(jsonAnrMap, HashMap.class);
            if (anrFailedMap == null) {
                anrFailedMap = new HashMap<>();
            }

            for (Iterator<Map.Entry<String, String>> iterator = anrFailedMap.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> event = iterator.next();
                String encodedEvent = event.getKey();
                String report = event.getValue();
                // The stored report text is the first argument and its time key the second.
                KustoEvent kustoEvent = new KustoEvent(report, encodedEvent);
                TBLKustoHandler kustoHandler = Taboola.getTaboolaImpl().getNetworkManager().getKustoHandler();
                if (kustoHandler != null) {
                    kustoHandler.sendEventToKusto(kustoEvent, new AnrReportCallback());
                } else {
                    Logger2.error(TAG, "TBLANRHandler | TBLKustoHandler is null when trying to send a report");
                }
                // Every entry is removed after its send attempt, so once the loop ends the map
                // written back below is empty.
                iterator.remove();
            }
            JsonWriter jsonWriter = new JsonWriter(false);
            String subsEvents = jsonWriter.toJson(anrFailedMap);
            com.cyratra.android.utils.b_2.c(context, "anrReport", subsEvents);
        } else {
            Logger2.error(TAG, "TBLANRHandler | Failed sending report since context is null");
        }
    }

    @Override
    public void onFinished() {
        // The listener is removed before start(), since a Thread may be started only once.
        configManager.listeners.remove(this);
        // start this thread only if disableAnrHandler is false
        if (!this.configManager.getFlag(null, "disableAnrHandler", false)) {
            this.start();
        }
    }

    @Override
    public void onMessage(String message) {
        configManager.listeners.remove(this);
        Logger2.error(TAG, message);
    }

    @Override
    public void run() {
        // Ends after a stall has been handled or on an interrupt seen here; an interrupt during
        // the sleep is caught, which clears the interrupt status, so the loop goes on.
        while (!isInterrupted() && !stopped) {
            final Handler mainHandler = this.mainHandler;
            // Posting at the front makes the check the main thread's next message, so if it is
            // still pending after the sleep the main thread has not returned to its queue for
            // about five seconds.
            mainHandler.postAtFrontOfQueue(this.checkRunnable);

            try {
                Thread.sleep(5000L);
            } catch (final InterruptedException e) {
                Logger2.exception(TAG, "Unable to call thread sleep to check possible ANR, received message " + e.getLocalizedMessage(), e);
            }

            // Handler posts carry what 0, so this finds the runnable posted above when it has not
            // run yet.
            if (mainHandler.hasMessages(0)) {
                // Main thread is stuck
                StringBuilder stringBuilder = new StringBuilder();
                Logger2.error(TAG, "ANR Occurred");
                for (Thread thread : Thread.getAllStackTraces().keySet()) {
                    for (StackTraceElement ste : thread.getStackTrace()) {
                        stringBuilder.append(ste.getClassName()).append(ste.getMethodName()).append(ste.getLineNumber());
                    }
                    // The first thread other than this watchdog whose joined trace passes
                    // isReportable is saved, and the break limits each stall to one report.
                    if (AdsLayoutHolder.isReportable(stringBuilder.toString()) && thread.getId() != Thread.currentThread().getId()) {
                        String creationTime = String.valueOf(System.currentTimeMillis());
                        String jsonReportEncoded = stringBuilder.toString();
                        Context context = OmSdkManager.getInstance().context;
                        if (context != null) {
                            String jsonAnrMap = com.cyratra.android.utils.b_2.a(context, "anrReport", null);
                            JsonReader jsonReader = new JsonReader();
                            Map<String, String> anrFailedMap = (HashMap<String, String>) jsonReader.fromJson(jsonAnrMap, HashMap.class);
                            if (anrFailedMap == null) {
                                anrFailedMap = new HashMap<>();
                            }
                            // The key is the current time in milliseconds as text; if that key
                            // already exists, the stored map is left as it was.
                            if (!anrFailedMap.containsKey(creationTime)) {
                                anrFailedMap.put(String.valueOf(creationTime), jsonReportEncoded);
                                JsonWriter jsonWriter = new JsonWriter(false);
                                String subsEvents = jsonWriter.toJson(anrFailedMap);
                                com.cyratra.android.utils.b_2.c(context, "anrReport", subsEvents);
                            }
                        } else {
                            Logger2.error(TAG, "TBLANRHandler | Failed saving report since context is null");
                        }
                        break;
                    }
                    stringBuilder.setLength(0);
                }
                // Set after any stall, whether or not a report was saved, so each instance reports
                // at most one stall.
                stopped = true;
            }
        }
    }

    public static final int reportVersion = 0;

}
