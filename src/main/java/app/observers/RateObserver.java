package app.observers;

/** Registered for playback speed changes (PlayerListener updates the playback controller). */
public interface RateObserver {
}
