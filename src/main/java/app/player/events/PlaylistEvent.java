package app.player.events;

import e7.K_2;

/**
 * Carries the playlist alongside the player event given to the superclass.
 */
public final class PlaylistEvent extends K_2 {

  public final s7.a_2 playlist;

  public PlaylistEvent(Z6.c_2 playerEvent, s7.a_2 playlist) {
    super(playerEvent);
    this.playlist = playlist;
  }
}
