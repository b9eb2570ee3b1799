package app.player.events;

import e7.K_2;

/**
 * Adds no fields; only wraps the player event passed to the superclass.
 */
public final class ActionEvent extends K_2 {

  public ActionEvent(Z6.c_2 playerEvent) {
    super(playerEvent);
  }
}
