package app.playback

import com.bradano.models.home.Articles

/**
 * One podcast player status: the article being played, its state (0 idle, 1 playing, 2 paused,
 * 3 completed), the position and the episode's duration in seconds.
 */
data class PlaybackState(val article: Articles, val state: Long, val position: Long, val duration: Float = 0f) {
    /** The position in milliseconds. */
    val currentPosition: Long
        get() = position * 1000
}
