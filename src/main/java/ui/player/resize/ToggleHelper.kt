package ui.player.resize

import android.content.Context
import android.os.Handler
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.AspectRatioFrameLayout
import app.playback.MediaHandler
import com.jwplayer.pub.view.JWPlayerView
import player.host.PlayerState
import java.util.concurrent.CountDownLatch
import ui.player.surface.SurfaceProvider

/**
 * The player's video display: [resizeView] is the frame that keeps the video's aspect ratio
 * (ResizeTask sets ratio and resize mode on it) and holds the video surface ([surfaceView]),
 * [view] the display the ad controllers show and hide with [visible]. The surface goes to the
 * current player ([mediaHandler]) once it exists.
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

    /** The video surface's view, or null until [prepareSurface] has made one. */
    @JvmField
    var surfaceView: View? = null

    /** The current player's handler, set by the playback controller after each load. */
    @JvmField
    var mediaHandler: MediaHandler? = null

    /** Counted down once a load has stored its [mediaHandler]. */
    @JvmField
    var sizingLatch = CountDownLatch(1)

    /** A resize asked for before the player could take it ([pendingValue]; -1 when none). */
    @JvmField
    var pendingResize = false

    @JvmField
    var pendingValue = -1

    /** Drops the video surface and any pending resize, so the next load makes a new one. */
    fun resetResize() {
        surfaceView?.let { resizeView.removeView(it) }
        surfaceView = null
        pendingResize = false
        pendingValue = -1
    }

    /**
     * Drops the video surface view after the player was given a placeholder surface, keeping the
     * pending resize, so the next [prepareSurface] makes a new one.
     */
    fun apply() {
        surfaceView?.let { resizeView.removeView(it) }
        surfaceView = null
    }

    /** A surface view whose surface is handed to the current player when it is created. */
    private inner class VideoSurfaceView(context: Context, secure: Boolean) : SurfaceView(context),
        SurfaceProvider, SurfaceHolder.Callback {
        init {
            setSecure(secure)
            holder.addCallback(this)
        }

        override fun getSurface(): Surface? = holder.surface

        override fun surfaceCreated(holder: SurfaceHolder) {
            mediaHandler?.setSurface(holder.surface)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }

    companion object {
        /**
         * Makes the video surface inside the resize frame (a new one replaces the old when
         * [resizeOnChange] is set); a restricted playback gets a secure surface that can't be
         * captured.
         */
        @JvmStatic
        fun prepareSurface(helper: ToggleHelper, resizeOnChange: Boolean, isPlaybackRestricted: Boolean) {
            if (helper.surfaceView != null && !resizeOnChange) return
            helper.surfaceView?.let { helper.resizeView.removeView(it) }
            val surface = helper.VideoSurfaceView(helper.context, isPlaybackRestricted)
            helper.resizeView.addView(
                surface,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            if (helper.resizeView.parent == null) {
                helper.playerView.addView(
                    helper.resizeView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
            helper.surfaceView = surface
        }
    }
}
