/*
 * Moves the YouTube player view between the fragment's inline container and its fullscreen
 * container when the player library signals a fullscreen change. Entering sets isFullscreen, hosts
 * the supplied view, logs a fullscreen video event and switches the activity to landscape with the
 * app bar and sticky ad hidden. Exiting reverses each of these steps and returns the activity to
 * portrait.
 */
package app.details

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

class FullscreenHandler(val fragment: VideoDetailFragment) : FullscreenListener {
    override fun onEnterFullscreen(v: View, callback: () -> Unit) {
        fragment.isFullscreen = true
        fragment.playerUiContainer.visibility = View.GONE
        fragment.fullscreenViewContainer.visibility = View.VISIBLE
        fragment.fullscreenViewContainer.addView(v)
        fragment.trackVideoEvent("fullscreen", fragment.consumedProgress,"")

        // Window and layout changes run only when the orientation actually changes, so a repeated
        // enter call does not apply them twice.
        if (fragment.detailsActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            fragment.detailsActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            fragment.detailsActivity.binding.appBar.visibility = View.GONE
            fragment.detailsActivity.updateStickyAd( false)
            fragment.detailsActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            fragment.detailsActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

        }

    }

    override fun onExitFullscreen() {

        fragment.isFullscreen = false
        fragment.playerUiContainer.visibility = View.VISIBLE
        fragment.fullscreenViewContainer.visibility = View.GONE
        // Clears the fullscreen container, so the player view added on entry is removed before the
        // next enter adds it again.
        fragment.fullscreenViewContainer.removeAllViews()
        if (fragment.detailsActivity.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            fragment.detailsActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            fragment.detailsActivity.binding.appBar.visibility = View.VISIBLE
            fragment.detailsActivity.updateStickyAd( true)
            fragment.detailsActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            fragment.detailsActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
