package reporting;

/** The playback controller's event reporter, handed to each PlaybackSession (no member is read). */
public final class EventReporter {
}
