/*
 * Writes event messages to the log at info or debug level, under one shared tag.
 */
package app.events;

import android.util.Log;

public final class EventLogger {
    private static final String TAG = "EventTracker";

    private EventLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
