package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.details.VideoDetailsFragment
import app.home.PodcastDetailsFragment
import com.bradano.details.podcast.view.pause

/** A screen's broadcast receiver; kind selects the owner's screen type. */
class ActionReceiver(private val owner: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // Other playback started (speech, another video): the video screen pauses its player.
            4 -> {
                val fragment = owner as VideoDetailsFragment
                fragment.player?.pause()
            }
            // CLOSE_PODCAST: the podcast screen stops its episode and closes.
            8 -> {
                val fragment = owner as PodcastDetailsFragment
                fragment.getPlayer().pause()
                fragment.requireActivity().finish()
            }
        }
    }
}
