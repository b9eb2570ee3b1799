/*
 * Listener interface extending EventListener with no members; EventType.PLAYLIST_ITEM_TRANSITION
 * refers to its class.
 */
package app.player.events;

import events.EventListener;

public interface PlaylistItemTransitionEvent extends EventListener {
  }
