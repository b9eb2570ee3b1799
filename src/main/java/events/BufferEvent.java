/*
 * Both doubles are set once in the constructor and read from public final fields.
 */
package events;

import player.ui.PlayerEvent;

/** Position and duration in seconds. */
public class BufferEvent extends EventPayload {
    public final double position;
    public final double duration;

    public BufferEvent(PlayerEvent player, double position, double duration) {
        super(player);
        this.position = position;
        this.duration = duration;
    }
}
