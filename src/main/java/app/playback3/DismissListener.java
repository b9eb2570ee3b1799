package app.playback3;

import app.playback2.PlaybackEventHandler;

import telemetry.MetricsSink;

/**
 * Base of the playback controller: where player events go (playbackOutput, to the web player),
 * the metrics sink, and the item being played (playerId, mediaUrl, itemIndex).
 */
public abstract class DismissListener {
    public final PlaybackEventHandler playbackOutput;
    public final MetricsSink metricsSink;
    public String playerId;
    public String mediaUrl;
    public int itemIndex;

    protected DismissListener(PlaybackEventHandler playbackOutput, MetricsSink metricsSink) {
        this.playbackOutput = playbackOutput;
        this.metricsSink = metricsSink;
    }
}
