/*
 * Progress is an int stored once at construction; nothing here bounds its range.
 */
package events;

import player.ui.PlayerEvent;

/** Ad progress shown by AdsControl. */
public class ProgressEvent extends EventPayload {
    public final int progress;

    public ProgressEvent(PlayerEvent player, int progress) {
        super(player);
        this.progress = progress;
    }
}
