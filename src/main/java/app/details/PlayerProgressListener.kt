/*
 * Listens to YouTube player events for one video and feeds playback position and state into the
 * fragment's analytics. onReady stores the player and loads the video. onCurrentSecond records the
 * played time, converts it to a percentage of the fragment's duration and reports each milestone
 * once. onStateChange reports pauses, resumes and completion.
 */
package app.details

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as JsYouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener as AbstractPlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

class PlayerProgressListener(val fragment: VideoDetailFragment, val videoId: String): AbstractPlayerListener()
{
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // While the subscription prompt is showing, playback is paused on every tick from the
        // tenth second onward.
        if (fragment.detailsActivity.isSubscriptionVisible && second >= 10) {
            (youTubePlayer as JsYouTubePlayer).pause()
        }
        fragment.playedTime = second.toDouble()
        var progressLabel = 0.0
        try {
            // Gives the percentage of duration played, so 30 s of 120 s gives 25.0; a null
            // detailsData or duration throws, the exception is caught and the value stays 0.
            progressLabel = ((fragment.playedTime/fragment.detailsData?.duration!!.toDouble())*100)

        } catch (e: Exception) {


        }
        var label = "0%"
        if(progressLabel != 0.0) {
            // A milestone matches only in the two-point window just below each mark, so 24.5 maps
            // to "25%" while 26 stays "0%".
            if (progressLabel > 23 && progressLabel <= 25) {
                label = "25%"
            } else if (progressLabel > 48 && progressLabel <= 50) {
                label = "50%"
            } else if (progressLabel > 73 && progressLabel <= 75) {
                label = "75%"
            } else if (progressLabel > 98 && progressLabel <= 100) {
                label = "100%"
            }
        }
        // Comparing with the stored consumedProgress stops the same milestone from being reported
        // again on consecutive ticks.
        if(label != "0%" && label != fragment.consumedProgress){
            fragment.consumedProgress = label
            fragment.trackVideoEvent("media_consumed", fragment.consumedProgress,"consumed_upto_"+fragment.consumedProgress)
        }

    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        fragment.youTubePlayer = youTubePlayer
        // starts the video, bound to the fragment's lifecycle
        youTubePlayer.loadOrCueVideo(fragment.lifecycle, videoId, 0f)
        fragment.trackVideoEvent("play_started", "0%","")
    }


    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        if (state == PlayerConstants.PlayerState.PLAYING) {
            fragment.cancelSpeech()
        }

        when (state) {
            PlayerConstants.PlayerState.PAUSED -> {
                fragment.trackVideoEvent("media_consumed", fragment.getProgressLabel(),"Pause")
                // isPlaying becomes true after a pause, so the next PLAYING state logs a Play
                // event.
                fragment.isPlaying = true
            }
            PlayerConstants.PlayerState.PLAYING -> {
                if (fragment.isPlaying) {
                    fragment.trackVideoEvent("media_consumed", fragment.getProgressLabel(),"Play")
                }
            }
            PlayerConstants.PlayerState.ENDED -> {
                fragment.trackVideoEvent("media_consumed", "100%","Completed")
            }
            else -> {}

        }
    }
}
