package player;

import events.EventListener;

/** Listener of the playlist events of app.player.events.EventType (EventDispatcher mode 7). */
public interface PlaylistEventListener extends EventListener {
}
