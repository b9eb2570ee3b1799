/*
 * Holds in final fields the device profile, event sources and helpers that the controls' overlay
 * works from. The constructor stores each reference without checks, so a null argument stays null.
 */
package player.overlay;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;
import player.device.DeviceProfile;
import player.formatting.TimeFormatter;
import player.resources.ResourceLoader;
import player.timing.Throttle;

/** The controls' overlay controller (chapters over the seek bar): its device profile, event sources and helpers. */
public final class OverlayController {
    public final DeviceProfile deviceProfile;
    public final EventDispatcher playlistEvents;
    /**
     * Unlike the two dispatchers, this event source is a PlaybackEventRouter.
     */
    public final PlaybackEventRouter seekRouter;
    public final EventDispatcher generalEvents;
    public final Throttle throttle;
    public final TimeFormatter timeFormatter;
    public final ResourceLoader resourceLoader;

    /**
     * playlistEvents and generalEvents share one type, so passing them swapped still compiles but
     * sends events to the wrong dispatcher.
     */
    public OverlayController(DeviceProfile deviceProfile, EventDispatcher playlistEvents, PlaybackEventRouter seekRouter, EventDispatcher generalEvents, Throttle throttle, TimeFormatter timeFormatter, ResourceLoader resourceLoader) {
        this.deviceProfile = deviceProfile;
        this.playlistEvents = playlistEvents;
        this.seekRouter = seekRouter;
        this.generalEvents = generalEvents;
        this.throttle = throttle;
        this.timeFormatter = timeFormatter;
        this.resourceLoader = resourceLoader;
    }
}
