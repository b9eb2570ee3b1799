/*
 * Turns taps on the live TV screen's controls into actions on the activity, with the integer given
 * at construction choosing the action. Player and article state are read from the activity on
 * every click rather than stored, so a listener keeps working after the player changes. The
 * quality branch works with DismissListener through the activity's trackDialogOpen flag.
 */
package app.livetv2

import android.text.TextUtils
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.bradano.home.livetv.LiveTVActivity
import com.bradano.models.home.Articles
import java.util.HashMap

class ClickListener : View.OnClickListener {
    val activity: LiveTVActivity
    /**
     * Chooses the branch in onClick: values 0 through 8 have fixed actions, and any other value
     * treats the click as a possible tap on the quality button.
     */
    val kind: Int

    constructor(activity: LiveTVActivity, i: Int) {
        this.activity = activity
        kind = i
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.onBackPressed()

            1 -> {
                // Nothing happens when the activity has no extra URL. Otherwise the code reports
                // that playback started, opens the URL and logs a subscribe_to_youtube event with
                // the channel name and screen name.
                val url: String? = activity.extraString
                if (url != null) {
                    AppUtils.notifyVideoPlaybackStarted(activity)
                    AppUtils.openUrl(activity, url)
                    val map: HashMap<String, String> = HashMap()
                    map.put("channel_name", activity.defaultText)
                    map.put("Screen_name", "Live TV")
                    AnalyticsEvents.trackScreenEvent(activity, "subscribe_to_youtube", map)
                }
            }

            // Kinds 2 and 8 run the same toggle, which uses the activity's fullscreen flag to
            // choose between entering and leaving fullscreen.
            2 -> if (!activity.fullscreen) {
                activity.enterFullscreen()
            } else {
                activity.exitFullscreen()
            }

            3 -> {
                val defaultPlayer: ExoPlayer? = activity.player
                // Seeking to the reported duration jumps to the end of the current item. Nothing
                // happens when there is no player.
                defaultPlayer?.seekTo(defaultPlayer.getDuration())
            }

            4 -> {
                val article: Articles? = activity.currentArticle
                // Kinds 4 and 5 behave the same way. The article's URL opens only when its
                // video_type is not empty and equals "2", compared with case counting.
                if (article != null && !TextUtils.isEmpty(article.video_type)) {
                    val article2: Articles? = activity.currentArticle
                    if ((article2?.video_type).equals("2", false)) {
                        val article3: Articles? = activity.currentArticle
                        AppUtils.openUrl(activity, "${article3?.url}")
                    }
                }
            }

            5 -> {
                val article: Articles? = activity.currentArticle
                if (article != null && !TextUtils.isEmpty(article.video_type)) {
                    val article2: Articles? = activity.currentArticle
                    if ((article2?.video_type).equals("2", false)) {
                        val article3: Articles? = activity.currentArticle
                        AppUtils.openUrl(activity, "${article3?.url}")
                    }
                }
            }

            6 -> {
                val liveTVSinglePlayer: ExoPlayer? = activity.player
                // Play (kind 6) and pause (kind 7) act only when the player is in the other state.
                // They then swap the visible button, so a playing player shows pause and a paused
                // one shows play.
                if (liveTVSinglePlayer != null && !liveTVSinglePlayer.isPlaying()) {
                    val liveTVSinglePlayer2: ExoPlayer? = activity.player
                    liveTVSinglePlayer2?.play()
                    activity.exoPlay.visibility = View.GONE
                    activity.exoPauseButton?.visibility = View.VISIBLE
                }
            }

            7 -> {
                val liveTVSinglePlayer: ExoPlayer? = activity.player
                if (liveTVSinglePlayer != null && liveTVSinglePlayer.isPlaying()) {
                    val liveTVSinglePlayer2: ExoPlayer? = activity.player
                    liveTVSinglePlayer2?.pause()
                    activity.exoPauseButton?.visibility = View.GONE
                    activity.exoPlay.visibility = View.VISIBLE
                }
            }

            8 -> if (!activity.fullscreen) {
                activity.enterFullscreen()
            } else {
                activity.exitFullscreen()
            }

            else -> if (v == activity.exoQualityButton) {
                // The trackDialogOpen flag stops a second dialog from opening while one is
                // showing. DismissListener clears the flag when the dialog closes.
                if (!activity.trackDialogOpen) {
                    val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo? =
                        activity.trackSelector?.getCurrentMappedTrackInfo()
                    if (mappedTrackInfo != null) {
                        var i = 0
                        while (true) {
                            // Renderers are scanned in order, and the dialog opens for the first
                            // one that has track groups and a renderer type of 2. If none matches,
                            // the loop ends and nothing happens.
                            if (i >= mappedTrackInfo.getRendererCount()) {
                                break
                            } else if (mappedTrackInfo.getTrackGroups(i).length != 0 && mappedTrackInfo.getRendererType(
                                    i
                                ) == 2
                            ) {
                                activity.trackDialogOpen = true
                                TrackSelectionDialog.create(
                                    activity.trackSelector,
                                    activity,
                                    DismissListener(
                                        activity,
                                        1
                                    )
                                ).show(activity.getSupportFragmentManager(), null as String?)
                                return
                            } else {
                                i++
                            }
                        }
                    } else {
                        return
                    }
                }
            } else {
                return
            }
        }
    }
}
