/*
 * Base listener for YouTubePlayer events in which every callback is an empty default, so
 * subclasses override only the events they need.
 */
package youtube

import app.player.YouTubePlayer

abstract class AbstractPlayerListener {
    open fun onReady(youTubePlayer: YouTubePlayer) {}
    open fun onStateChange(youTubePlayer: YouTubePlayer, state: Int) {}
    open fun onError(youTubePlayer: YouTubePlayer, error: Int) {}
    open fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
    open fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
}
