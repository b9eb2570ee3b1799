package app.audio

import app.playback.PlaybackState
import app.podcast.PlaybackListener

/**
 * A podcast screen's player callbacks (prepared, playing, paused, completed, progress, error).
 * The player reports through PlaybackListener; its calls are passed on to these (its onPause is
 * the implementing Fragment's own).
 */
interface MediaController : PlaybackListener {
    fun onPlayerError(e: Exception)
    fun onAudioPrepared(status: PlaybackState)
    fun onAudioPlaying(status: PlaybackState)
    fun onAudioContinued(status: PlaybackState)
    fun onAudioCompleted()
    fun onAudioStopped(status: PlaybackState)
    fun onAudioPaused(status: PlaybackState)
    fun updateProgress(status: PlaybackState)

    override fun onStart(status: PlaybackState?) {
        status?.let { onAudioPrepared(it) }
    }

    // Only states 1 (playing) and 2 (paused) arrive here.
    override fun onStateChanged(status: PlaybackState?) {
        status?.let { if (it.state == 1L) onAudioPlaying(it) else onAudioPaused(it) }
    }

    override fun onCompletion(status: PlaybackState?) = onAudioCompleted()

    override fun onPositionChanged(status: PlaybackState) = updateProgress(status)

    override fun onError(exception: Exception?) = onPlayerError(exception ?: Exception())

    override fun onBuffering(status: PlaybackState?) {}

    override fun updateFromStatus(status: PlaybackState) = updateProgress(status)
}
