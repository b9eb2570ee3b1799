package player.controls.model;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

/**
 * The controls' view of the player: its playback state (stateLive holds a player.ui.PlaybackState)
 * and whether the player is suspended, in which case the controls stay as they are.
 */
public final class ControlsModel {
    public final EventDispatcher generalEvents;
    public final PlaybackEventRouter playbackRouter;
    public final EventDispatcher playlistEvents;
    public final EventDispatcher advertisingEvents;
    public final MutableLiveData stateLive = new MutableLiveData();
    public boolean suspended;

    public ControlsModel(EventDispatcher generalEvents, PlaybackEventRouter playbackRouter, EventDispatcher playlistEvents, EventDispatcher advertisingEvents) {
        this.generalEvents = generalEvents;
        this.playbackRouter = playbackRouter;
        this.playlistEvents = playlistEvents;
        this.advertisingEvents = advertisingEvents;
    }
}
