/*
 * One double position, assigned in the constructor and exposed as a public final field.
 */
package events;

import player.ui.PlayerEvent;

/** Position in seconds. */
public class ProgressEvent2 extends EventPayload {
    public final double position;

    public ProgressEvent2(PlayerEvent player, double position) {
        super(player);
        this.position = position;
    }
}
