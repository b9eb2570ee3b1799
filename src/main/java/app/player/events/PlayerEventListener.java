package app.player.events;

import e7.L;

/**
 * Listeners of this type receive ConfigEvent instances through dispatch.
 */
public interface PlayerEventListener extends L {
  void dispatch(ConfigEvent configEvent1) ;
}
