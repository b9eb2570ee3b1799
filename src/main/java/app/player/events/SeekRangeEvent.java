package app.player.events;

import e7.L;

/**
 * Declares nothing of its own; EventType.SEEK_RANGE maps its name to this type.
 */
public interface SeekRangeEvent extends L {
  }
