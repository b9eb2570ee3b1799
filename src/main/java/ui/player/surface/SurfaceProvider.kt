package ui.player.surface

import android.view.Surface

/** A video view that draws into a [Surface] the player can render to. */
interface SurfaceProvider {
    fun getSurface(): Surface?
}
