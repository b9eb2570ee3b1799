package metrics;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * The time-to-first-frame marks of one load (by name, e.g. "raw-ttff", "ima-ttff-exclusion"),
 * its flags (e.g. "ss") and the media id, plus the last playback error.
 */
public final class TtffState {
    public final HashMap<String, TtffSample> marks = new HashMap<>();
    public final HashMap<String, Boolean> flags = new HashMap<>();
    public String id;
    public Exception lastError;

    public final void mark(String name) {
        this.marks.put(name, new TtffSample(SystemClock.elapsedRealtime(), 0L));
    }

    public final void recordError(Exception exception) {
        this.lastError = exception;
    }
}
