/*
 * On a player event, stores the player on the fragment and posts a DispatchRunnable with the
 * activity and its player settings to the controller's handler.
 */
package app.details

import app.tasks3.DispatchRunnable
import app.tasks3.PlayerController
import player.ui.ControlListener
import player.ui.PlayerEvent

class PlayerReadyListener constructor(private val fragment: VideoDetailsFragment) :
    ControlListener {
    override fun onEvent(player: PlayerEvent) {
        fragment.player = player
        val activity = fragment.detailsActivity
        val playerSettings = fragment.detailsActivity.playerSettings()
        // The event must be a PlayerController, or this cast throws.
        val controller = player as PlayerController
        controller.handler.post(DispatchRunnable(controller, 0, activity, playerSettings))
    }
}
