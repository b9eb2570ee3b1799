package androidx.media3.ui

import androidx.media3.common.Player

object i {
    // Sets the menu's player to speed, where the player allows speed changes.
    @JvmStatic
    fun a(menu: PlayerSettingsMenu, speed: Float) {
        val player = menu.A0 ?: return
        if (player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)) {
            player.setPlaybackParameters(player.playbackParameters.withSpeed(speed))
        }
    }
}
