package app.observers;

import androidx.media3.common.Timeline;

/** Told of timeline changes with the player's current manifest (through PlayerListener). */
public interface TimelineObserver {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);
}
