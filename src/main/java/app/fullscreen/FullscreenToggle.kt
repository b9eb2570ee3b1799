package app.fullscreen

/** Switches the player view in or out of fullscreen (StateRunnable's fullscreen kind). */
interface FullscreenToggle {
    fun setFullscreen(fullscreen: Boolean)
}
