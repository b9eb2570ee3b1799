/*
 * Switches a PlayerView between zoom and fit when a pinch ends. If the last scale factor was above
 * 1, zoom is chosen; otherwise fit is chosen.
 */
package app.ui

import android.view.ScaleGestureDetector

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

class PlayerZoomListener(
    val player: PlayerView
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private var scaleFactor = 0f
    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // ScaleGestureDetector's factor is relative to the previous event, so only the final
        // movement decides the mode; for example, a last step of 1.02 selects zoom.
        scaleFactor = detector.scaleFactor
        return true
    }
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when {
            scaleFactor > 1f -> {
                player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
            
            else -> {
                player.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        }
    }
}
