/*
 * Carries a title string with the player; the value is set once in the constructor.
 */
package events;

import player.ui.PlayerEvent;

/** Title shown by the controls. */
public class TitleEvent extends EventPayload {
    public final String title;

    public TitleEvent(PlayerEvent player, String title) {
        super(player);
        this.title = title;
    }
}
