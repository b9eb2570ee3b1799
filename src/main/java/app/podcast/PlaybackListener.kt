/*
 * Callbacks for podcast playback status; onPause carries nothing and onError carries the
 * exception.
 */
package app.podcast

import app.playback.PlaybackState

/** Receives the podcast player's status from PodcastPlayerManager. */
interface PlaybackListener {
    fun onStart(status: PlaybackState?)
    fun onStateChanged(status: PlaybackState?)
    fun onPause()
    fun onCompletion(status: PlaybackState?)
    /**
     * Here and in updateFromStatus the status is non-null, unlike onStart, onStateChanged,
     * onCompletion and onBuffering.
     */
    fun onPositionChanged(status: PlaybackState)
    fun onError(exception: Exception?)
    fun onBuffering(status: PlaybackState?)
    fun updateFromStatus(status: PlaybackState)
}
