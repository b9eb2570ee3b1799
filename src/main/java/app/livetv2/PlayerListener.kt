package app.livetv2

import android.view.View
import androidx.media3.common.Player
import com.bradano.home.livetv.LiveTVActivity

/** Live TV player events: the loading GIF, kept hidden after onCreate, shows while the stream buffers. */
class PlayerListener(private val activity: LiveTVActivity) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        activity.loadingGif?.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
    }
}
