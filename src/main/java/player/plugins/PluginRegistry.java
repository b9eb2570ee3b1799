package player.plugins;

import android.os.Handler;

import java.util.List;

/** The player's plugins, with the handler and page they run on (PlayerFactory builds it; the ad schedule and IMA parts hold it). */
public final class PluginRegistry {
    public final List plugins;
    public final Handler handler;
    public final Object webView;

    public PluginRegistry(List plugins, Handler handler, Object webView) {
        this.plugins = plugins;
        this.handler = handler;
        this.webView = webView;
    }
}
