// Stand-in for JW Player's PlayEvent (JW Player is not served); called members only.
package com.jwplayer.pub.api.events;

import player.ui.PlayerEvent;

public class PlayEvent {
    private final PlayerEvent player;

    public PlayEvent(PlayerEvent player) {
        this.player = player;
    }

    /** The player that sent the event. */
    public PlayerEvent getPlayer() {
        return player;
    }
}
