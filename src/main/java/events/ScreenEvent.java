package events;

import player.ui.PlayerEvent;

/** Ad break start; state 3 is a break that holds back the other playback events (PlaybackEventRouter). */
public class ScreenEvent extends EventPayload {
    public final int state;

    public ScreenEvent(PlayerEvent player, int state) {
        super(player);
        this.state = state;
    }
}
