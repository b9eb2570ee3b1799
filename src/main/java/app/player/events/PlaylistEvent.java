/*
 * Event payload that passes a PlayerEvent to EventPayload and keeps a SeekRange in the playlist
 * field.
 */
package app.player.events;

import events.EventPayload;

import player.ui.PlayerEvent;

import seek.SeekRange;

public final class PlaylistEvent extends EventPayload {

  public final SeekRange playlist;

  public PlaylistEvent(PlayerEvent playerEvent, SeekRange playlist) {
    super(playerEvent);
    this.playlist = playlist;
  }
}
