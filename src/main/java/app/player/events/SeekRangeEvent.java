/*
 * Listener interface extending EventListener with no members; EventType.SEEK_RANGE refers to its
 * class.
 */
package app.player.events;

import events.EventListener;

public interface SeekRangeEvent extends EventListener {
  }
