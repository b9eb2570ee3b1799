/*
 * Player listener that keeps the latest video id, playback second, playing state and error code
 * for CueRunnable to read.
 */
package app.video

import ads.AdPositionResolver
import app.player.YouTubePlayer
import youtube.AbstractPlayerListener

class PlaybackTracker : AbstractPlayerListener() {
    var videoId: String? = null

    var playing: Boolean = false

    var ready: Boolean = false

    var currentSecond: Float = 0.0f

    var errorCode: Int = 0

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecond = second
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: Int) {
        com.google.android.gms.internal.pal.a_2.r(error, "error")
        // Only error 3 is kept; other errors leave errorCode unchanged.
        if (error == 3) errorCode = error
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: Int) {
        com.google.android.gms.internal.pal.a_2.r(state, "state")
        // A resolved state of 3 sets playing, 2 or 4 clears it, and any other value leaves it as
        // it was.
        when (AdPositionResolver.resolve(state)) {
            3 -> playing = true
            4, 2 -> playing = false
        }
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        this.videoId = videoId
    }
}
