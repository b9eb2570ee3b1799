package ui.player.resize

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.media3.ui.AspectRatioFrameLayout
import com.jwplayer.pub.view.JWPlayerView
import player.host.PlayerState

/**
 * The player's video display: [resizeView] is the frame that keeps the video's aspect ratio
 * (ResizeTask sets ratio and resize mode on it), [view] the display the ad controllers show and
 * hide with [visible].
 */
class ToggleHelper(
    @JvmField val context: Context,
    @JvmField val playerView: JWPlayerView,
    @JvmField val handler: Handler,
    @JvmField val playerState: PlayerState,
) {
    @JvmField
    var visible = true

    @JvmField
    var view: View? = null

    @JvmField
    val resizeView = AspectRatioFrameLayout(context)
}
