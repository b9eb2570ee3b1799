package app.livetv

import com.bradano.home.livetv.LiveTVActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Keeps the ready YouTube player on LiveTVActivity and loads the channel's video in it (or only
 * cues it when shouldLoad is false).
 */
class PlayerReadyListener(
    private val activity: LiveTVActivity,
    private val videoId: String,
    private val shouldLoad: Boolean
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        activity.youTubePlayers = youTubePlayer
        if (shouldLoad) {
            youTubePlayer.loadVideo(videoId, 0f)
        } else {
            youTubePlayer.cueVideo(videoId, 0f)
        }
    }
}
