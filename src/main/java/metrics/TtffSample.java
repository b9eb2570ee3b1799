package metrics;

/** One time-to-first-frame mark: when it was taken and how long it covers (ms). */
public final class TtffSample {
    public final long timestamp;
    public final long duration;

    public TtffSample(long timestamp, long duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }
}
