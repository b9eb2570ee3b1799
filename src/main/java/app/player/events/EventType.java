/*
 * Two event kinds, each pairing a string key with a listener interface class. It implements s_2:
 * a() returns the key and b() returns the class.
 */
package app.player.events;

import p8.s_2;

public enum EventType implements s_2 {
  SEEK_RANGE("seekRange", SeekRangeEvent.class),
  PLAYLIST_ITEM_TRANSITION("playlistItemTransition", PlaylistItemTransitionEvent.class);

  public final String name;
  public final Class eventClass;

  EventType(String name, Class eventClass) {
    this.name = name;
    this.eventClass = eventClass;
  }

  @Override
  public final String a() {
        return name;
    }

  @Override
  public final Class b() {
    return eventClass;
  }
}
