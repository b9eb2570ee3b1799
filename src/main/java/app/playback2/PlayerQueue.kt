package app.playback2

import androidx.media3.common.Timeline as MediaTimeline
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.hls.HlsManifest
import app.observers.TimelineObserver
import app.playback.MediaHandler
import cues.CuePoint2
import markers.TimeMarker

/**
 * Schedules the stream's cues on the loaded player (app.task.TaskRunner kind 4): each new cue is
 * kept in [cues] and sent as a PlayerMessage with this queue as its target; [startTime] is the
 * stream's start in ms, from which dated cues get their position.
 */
class PlayerQueue(@JvmField var playerHolder: MediaHandler?, @JvmField var startTime: Long) :
    PlayerMessage.Target, TimelineObserver {
    @JvmField val cues: MutableList<CuePoint2> = ArrayList()
    @JvmField val messages: MutableList<PlayerMessage> = ArrayList()
    @JvmField val timeline = Timeline()

    /** The cue markers shown on the seek bar. */
    class Timeline {
        @JvmField val markers: MutableList<TimeMarker> = ArrayList()

        /** Markers under one second go in front of the others. */
        fun insertMarker(marker: TimeMarker) {
            markers.add(0, marker)
        }
    }

    /**
     * A new timeline (ExoPlaybackController adds the queue to the listener's timeline observers):
     * an HLS stream with program date times starts at its playlist's start time, in ms.
     */
    override fun onTimelineChanged(timeline: MediaTimeline, manifest: Any?, reason: Int) {
        val playlist = (manifest as? HlsManifest)?.mediaPlaylist ?: return
        if (playlist.hasProgramDateTime) {
            startTime = playlist.startTimeUs / 1000L
        }
    }

    /** A cue message reached its position; the cue is the payload. */
    override fun handleMessage(messageType: Int, payload: Any?) {
    }
}
