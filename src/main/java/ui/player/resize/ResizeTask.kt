/*
 * Runnable that applies a given aspect ratio according to kind. Kinds 0 and 1 set it on the
 * ToggleHelper's resizeView with resize mode 0 or 4. Any other kind passes it, as the second
 * argument of onCurrentSecond, to every listener of the DialogButtonListener's host.
 */
package ui.player.resize

import player.DialogButtonListener

/**
 * [Runnable] that performs one of several tasks, selected by [kind].
 */
class ResizeTask(val target: Any, val aspectRatio: Float, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val helper = target as ToggleHelper
                helper.resizeView.setAspectRatio(aspectRatio)
                helper.resizeView.setResizeMode(0)
            }
            1 -> {
                val helper = target as ToggleHelper
                helper.resizeView.setAspectRatio(aspectRatio)
                helper.resizeView.setResizeMode(4)
            }
            else -> {
                val listener = target as DialogButtonListener
                val host = listener.host
                // Each listener gets the same host instance and value, in the order of
                // host.listeners.
                for (videoPlayerListener in host.listeners) {
                    videoPlayerListener.onCurrentSecond(host.getInstance(), aspectRatio)
                }
            }
        }
    }
}
