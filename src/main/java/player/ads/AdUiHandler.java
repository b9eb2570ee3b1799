/*
 * Holds in final fields what the ads control reaches: the ad player bridge, the ad event handler,
 * the player state and host, and the event dispatchers. The constructor stores each reference
 * without checks, so a null argument stays null.
 */
package player.ads;

import android.content.Context;

import ads.AdEventHandler;
import app.event.dispatch.EventDispatcher;
import jsbridge.PlayerBridge;
import player.host.PlayerHost;
import player.host.PlayerState;

/** The ad UI's handler: what the ads control reaches for the ad player and the ad event sources. */
public final class AdUiHandler {
    public final Context context;
    public final PlayerBridge adPlaybackHandler;
    public final AdEventHandler adEventHandler;
    public final EventDispatcher advertisingEvents;
    public final EventDispatcher playlistEvents;
    public final EventDispatcher generalEvents;
    public final PlayerState playerState;
    public final PlayerHost playerHost;

    /**
     * The three EventDispatcher arguments share one type, so passing advertising, playlist and
     * general events in a swapped order still compiles but sends events to the wrong dispatcher.
     */
    public AdUiHandler(Context context, PlayerBridge adPlaybackHandler, AdEventHandler adEventHandler, EventDispatcher advertisingEvents, EventDispatcher playlistEvents, EventDispatcher generalEvents, PlayerState playerState, PlayerHost playerHost) {
        this.context = context;
        this.adPlaybackHandler = adPlaybackHandler;
        this.adEventHandler = adEventHandler;
        this.advertisingEvents = advertisingEvents;
        this.playlistEvents = playlistEvents;
        this.generalEvents = generalEvents;
        this.playerState = playerState;
        this.playerHost = playerHost;
    }
}
