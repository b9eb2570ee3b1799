/*
 * Event payload that carries only a PlayerEvent, which it hands to EventPayload.
 */
package app.player.events;

import events.EventPayload;

import player.ui.PlayerEvent;

public final class ActionEvent extends EventPayload {

  public ActionEvent(PlayerEvent playerEvent) {
    super(playerEvent);
  }
}
