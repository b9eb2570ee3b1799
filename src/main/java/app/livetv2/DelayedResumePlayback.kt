/*
 * Waits half a second, then, on devices that are not tablets, sets the ExoPlayer to play when
 * ready and shows the pause button in place of play. It then rebinds the overlay views.
 */
package app.livetv2

import android.view.View
import app.util.ArticleStyles
import com.bradano.home.livetv.LiveTVActivity
import kotlinx.coroutines.delay

suspend fun LiveTVActivity.delayedResumePlayback(){
    delay(500)  // Wait 0.5 second before resuming playback

    if (!ArticleStyles.isTablet) {
        try {
            val currentPlayer = player
            if (currentPlayer != null) {
                currentPlayer.setPlayWhenReady(true)
                player?.getPlaybackState()
                exoPlay.visibility = View.GONE
                exoPauseButton?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bindOverlayViews()
    }
}
