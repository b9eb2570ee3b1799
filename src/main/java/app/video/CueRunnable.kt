/*
 * Walks owner.d as a list of PlayerEntry. Type 0 fires onReady for controllers that are not ready
 * yet. For ready controllers whose tracker holds a video id and error code 3, it hands the video
 * back to the player at the tracked second and then clears the code. Other types loop without
 * acting.
 */
package app.video

import android.support.v4.media.session.q
import webplayer.JsYouTubePlayer
import webplayer.PlayerEntry

class CueRunnable(
    val owner: q,
    val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // This is an unchecked cast, so a list of another element type fails when an entry
                // is read.
                for (entry in owner.d as ArrayList<PlayerEntry>) {
                    val controller = entry.controller
                    if (!controller.isReady) {
                        controller.onReady.invoke()
                        continue
                    }
                    val player = controller.webViewYouTubePlayer.youtubePlayer
                    val tracker = controller.tracker
                    val videoId = tracker.videoId
                    if (videoId != null) {
                        // Code 3 is the only error PlaybackTracker stores. A playing video goes
                        // through d_2.s, and a paused one is cued through the JavaScript cueVideo
                        // call.
                        if (tracker.playing && tracker.errorCode == 3) {
                            com.bumptech.glide.d_2.s(
                                player,
                                tracker.ready,
                                videoId,
                                tracker.currentSecond,
                            )
                        } else if (!tracker.playing && tracker.errorCode == 3) {
                            val jsPlayer = player as JsYouTubePlayer
                            jsPlayer.invokeFunction(jsPlayer.target, "cueVideo", videoId, tracker.currentSecond)
                        }
                        // The code is cleared for any tracked video, so a later run acts only
                        // after a new error 3.
                        tracker.errorCode = 0
                    }
                }
            }
            else -> {
                for (entry in owner.d as ArrayList<PlayerEntry>) {
                    // entries take no action for this event
                }
            }
        }
    }
}
