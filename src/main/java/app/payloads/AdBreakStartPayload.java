package app.payloads;

import events.EventPayload;
import player.ui.PlayerEvent;

/** The META event's payload (PlayerListener.onMetadata): the player that received the metadata. */
public class AdBreakStartPayload extends EventPayload {
    public AdBreakStartPayload(PlayerEvent player) {
        super(player);
    }
}
