package app.player.events;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import e7.K_2;

/**
 * Carries the PlayerConfig alongside the player event given to the superclass.
 */
public final class ConfigEvent extends K_2 {
  public final PlayerConfig config;

  public ConfigEvent(Z6.c_2 playerEvent, PlayerConfig config) {
    super(playerEvent);
    this.config = config;
  }
}
