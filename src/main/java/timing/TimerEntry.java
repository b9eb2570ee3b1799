package timing;

/** One named span of a session timer and the time it has run. */
public final class TimerEntry {
    public final String name;
    public long elapsed;

    public TimerEntry(String name) {
        this.name = name;
    }
}
