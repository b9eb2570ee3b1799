package app.ads.events;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.MuteStateFilter;
import app.event.dispatch.PlaybackEventRouter;

/**
 * The player's primary set of event dispatchers, one per event group, in PlayerFactory's order.
 * The controls read each group under the name of what they listen to on it.
 */
public final class SkinConfig {
    /** Advertising events (mode 0, AdEventName). */
    public final EventDispatcher stateEvents;
    /** Playlist events (mode 9, EventCategory). */
    public final EventDispatcher playlistEvents;
    /** Playback state events (SeverityLevel). */
    public final PlaybackEventRouter controlsRouter;
    public final EventDispatcher audioTrackEvents;
    public final EventDispatcher bufferEvents;
    public final EventDispatcher captionsEvents;
    /** Controls events (mode 5, TextEventKind): the UI components' own dispatcher. */
    public final EventDispatcher playerEvents;
    public final PlaybackEventRouter stateRouter;
    /** Quality levels (mode 10, MediaKind). */
    public final EventDispatcher levelsEvents;
    public final EventDispatcher metadataDispatcher;
    public final EventDispatcher pipEvents;
    /** Seek and time events (PlaybackType). */
    public final PlaybackEventRouter playbackRouter;
    /** Viewability: mute events forwarded while viewable. */
    public final MuteStateFilter muteFilter;
    public final EventDispatcher volumeEvents;
    /** General events (mode 6, LoadEventKind: ready, setup error). */
    public final EventDispatcher errorEvents;
    /** Fullscreen (mode 12, LoadMode). */
    public final EventDispatcher overlayEvents;
    /** Mode 4 (ViewEventKind: error recovery toggle). */
    public final EventDispatcher metadataEvents;
    /** The player API the player web view's chrome client shares (set with the web view). */
    public Object playerApi;

    public SkinConfig(EventDispatcher advertising, EventDispatcher playlist, PlaybackEventRouter playbackRouter, EventDispatcher audio, EventDispatcher buffer, EventDispatcher captions, EventDispatcher controls, PlaybackEventRouter stateRouter, EventDispatcher media, EventDispatcher metadata, EventDispatcher pip, PlaybackEventRouter seekRouter, MuteStateFilter viewability, EventDispatcher volume, EventDispatcher general, EventDispatcher resize, EventDispatcher cast) {
        this.stateEvents = advertising;
        this.playlistEvents = playlist;
        this.controlsRouter = playbackRouter;
        this.audioTrackEvents = audio;
        this.bufferEvents = buffer;
        this.captionsEvents = captions;
        this.playerEvents = controls;
        this.stateRouter = stateRouter;
        this.levelsEvents = media;
        this.metadataDispatcher = metadata;
        this.pipEvents = pip;
        this.playbackRouter = seekRouter;
        this.muteFilter = viewability;
        this.volumeEvents = volume;
        this.errorEvents = general;
        this.overlayEvents = resize;
        this.metadataEvents = cast;
    }
}
