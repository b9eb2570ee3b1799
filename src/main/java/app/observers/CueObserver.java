package app.observers;

/** Registered for caption cues (PlayerListener hands them to the playback controller). */
public interface CueObserver {
}
