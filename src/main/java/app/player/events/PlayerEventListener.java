/*
 * Listener interface extending EventListener, with one method that receives a ConfigEvent.
 */
package app.player.events;

import events.EventListener;

public interface PlayerEventListener extends EventListener {
  void dispatch(ConfigEvent configEvent1) ;
}
