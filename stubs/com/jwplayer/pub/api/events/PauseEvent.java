// Stand-in for JW Player's PauseEvent (JW Player is not served); called members only.
package com.jwplayer.pub.api.events;

import player.ui.PlayerEvent;

public class PauseEvent {
    private final PlayerEvent player;

    public PauseEvent(PlayerEvent player) {
        this.player = player;
    }

    /** The player that sent the event. */
    public PlayerEvent getPlayer() {
        return player;
    }
}
