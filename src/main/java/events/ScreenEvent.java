package events;

import player.ui.PlayerEvent;

/** Ad break start; state 3 is a break that holds back the other playback events (PlaybackEventRouter). */
public class ScreenEvent extends EventPayload {
    public final int type;
    public final int state;

    public ScreenEvent(PlayerEvent player, int type, int state) {
        super(player);
        this.type = type;
        this.state = state;
    }
}
