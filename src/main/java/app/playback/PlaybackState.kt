package app.playback

import com.bradano.models.home.Articles

/**
 * One podcast player status: the article being played, its state (0 idle, 1 playing, 2 paused,
 * 3 completed) and the position in seconds.
 */
data class PlaybackState(val article: Articles, val state: Long, val position: Long)
