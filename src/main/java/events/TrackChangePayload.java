/*
 * Pairs the player with a double rate that is set once in the constructor and read directly.
 */
package events;

import player.ui.PlayerEvent;

/** Playback rate. */
public class TrackChangePayload extends EventPayload {
    public final double rate;

    public TrackChangePayload(PlayerEvent player, double rate) {
        super(player);
        this.rate = rate;
    }
}
