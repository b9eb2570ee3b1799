package view;

import events.ResizeEvent;

/** A view that follows the player's resize events (EventDispatcher mode 0). */
public interface ViewHost {
    void resize(ResizeEvent event);
}
