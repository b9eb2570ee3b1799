package pending;

/** A timeline event held until the player is first ready (PlayerTimeline.pendingEvents). */
public final class PendingEvent {
}
