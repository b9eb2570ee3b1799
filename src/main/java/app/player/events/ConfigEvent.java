/*
 * Event payload that passes a PlayerEvent to EventPayload and keeps the accompanying PlayerConfig
 * in config.
 */
package app.player.events;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import events.EventPayload;

import player.ui.PlayerEvent;

public final class ConfigEvent extends EventPayload {
  public final PlayerConfig config;

  public ConfigEvent(PlayerEvent playerEvent, PlayerConfig config) {
    super(playerEvent);
    this.config = config;
  }
}
