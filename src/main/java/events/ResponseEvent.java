package events;

import player.ui.PlayerEvent;

/** Control bar visibility (extraBottom: the bar takes room at the bottom). */
public class ResponseEvent extends EventPayload {
    public final boolean extraBottom;

    public ResponseEvent(PlayerEvent player, boolean extraBottom) {
        super(player);
        this.extraBottom = extraBottom;
    }
}
