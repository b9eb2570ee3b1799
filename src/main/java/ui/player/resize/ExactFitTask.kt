package ui.player.resize

import androidx.media3.ui.AspectRatioFrameLayout

/**
 * [Runnable] for the "exactfit" scaling (kind 0): the video is stretched to fill its frame, its
 * aspect ratio ignored.
 */
class ExactFitTask(val helper: ToggleHelper, val kind: Int) : Runnable {
    override fun run() {
        helper.resizeView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
    }
}
