/*
 * Mirrors the player's fullscreen state onto an Android window. When constructed, it registers
 * itself as the player's fullscreen listener. Each fullscreen event then sets or clears the
 * window's fullscreen flag to match.
 */
package fullscreen

import android.view.Window
import android.view.WindowManager
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import player.ui.PlayerEvent

/** Registers itself on the player and keeps the window fullscreen while the player is. */
class WindowFullscreenController(player: PlayerEvent, private val window: Window) :
    VideoPlayerEvents.OnFullscreenListener {

    init {
        player.addListener(EventType.FULLSCREEN, this)
    }

    override fun onFullscreen(event: FullscreenEvent) {
        if (event.fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
