package metrics;

/** The time-to-first-frame measurement of the player; recorded once the first frame is reported. */
public final class TtffTracker {
    public final TtffState span = new TtffState();
    public boolean recorded;
}
