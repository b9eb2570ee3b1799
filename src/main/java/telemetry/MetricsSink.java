package telemetry;

/** Receives the playback controller's playback metrics. */
public interface MetricsSink {
}
