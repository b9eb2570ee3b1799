package player.ads;

import player.plugins.PluginRegistry;

/** The ad schedule's handler: the player's plugins and the cast controller (null without cast). */
public final class AdScheduleHandler {
    public final PluginRegistry pluginRegistry;
    public final com.jwplayer.a.g_2 castController;

    public AdScheduleHandler(PluginRegistry pluginRegistry, com.jwplayer.a.g_2 castController) {
        this.pluginRegistry = pluginRegistry;
        this.castController = castController;
    }
}
