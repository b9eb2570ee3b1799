package app.fullscreen

/** Told after the player entered or left fullscreen (StateRunnable's fullscreen kind). */
interface FullscreenListener {
    fun onFullscreenChanged(fullscreen: Boolean)
}
