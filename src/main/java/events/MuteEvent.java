/*
 * Carries two independent flags, the new mute state and whether playback is running, both fixed at
 * construction.
 */
package events;

import player.ui.PlayerEvent;

/** Mute change (MuteStateFilter). */
public class MuteEvent extends EventPayload {
    public final boolean muted;
    public final boolean playing;

    public MuteEvent(PlayerEvent player, boolean muted, boolean playing) {
        super(player);
        this.muted = muted;
        this.playing = playing;
    }
}
