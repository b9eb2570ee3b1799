package app.playback2;

import java.util.ArrayList;

import pending.PendingEvent;

/**
 * The playback timeline's events: those arriving before the player is first ready wait in
 * [pendingEvents]; ExoPlaybackController marks it [ready] and sends them in order with
 * dispatchPending, and stop() at the end of playback.
 */
public final class PlayerTimeline {
    public boolean ready;
    public final ArrayList<PendingEvent> pendingEvents = new ArrayList<>();

    /** Sends one event that waited for the first ready. */
    public void dispatchPending(PendingEvent event) {
    }

    /** Playback ended: later events wait for the next ready again. */
    public void stop() {
        this.ready = false;
    }
}
