package app.details

import app.tasks3.DispatchRunnable
import app.tasks3.PlayerController
import player.ui.ControlListener
import player.ui.PlayerEvent

/**
 * Keeps the ready player on the fragment and posts the start-up work to the player's own handler.
 */
class PlayerReadyListener constructor(private val fragment: VideoDetailsFragment) :
    ControlListener {
    override fun onEvent(player: PlayerEvent) {
        fragment.player = player
        val activity = fragment.detailsActivity
        // The action bar the player hides in picture-in-picture and shows again on leaving it
        // (JW's registerActivityForPip(activity, actionBar)).
        val playerSettings = fragment.detailsActivity.supportActionBar
        // Every player passed in must be a PlayerController, otherwise the cast throws.
        val controller = player as PlayerController
        controller.handler.post(DispatchRunnable(controller, 0, activity, playerSettings))
    }
}
