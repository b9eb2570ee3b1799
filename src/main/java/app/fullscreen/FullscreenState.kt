package app.fullscreen

import android.view.View

/**
 * The window side of the player's fullscreen: the decor [view] whose system UI flags are set while
 * fullscreen, with [visibilityListener] attached only then (StateRunnable's fullscreen kind).
 */
class FullscreenState(val view: View, val visibilityListener: View.OnSystemUiVisibilityChangeListener?) {
    var isFullscreen = false
}
