/*
 * Holds one double set at construction; listeners read the public final field directly.
 */
package events;

import player.ui.PlayerEvent;

/** Duration in seconds. */
public class DataEvent extends EventPayload {
    public final double duration;

    public DataEvent(PlayerEvent player, double duration) {
        super(player);
        this.duration = duration;
    }
}
