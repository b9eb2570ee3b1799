/*
 * Holds the error screen's event routes and the message and visibility LiveData its view reads;
 * none of them is set in this class.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

/**
 * The player's error screen (ControlElement.ERROR): the message and whether it shows.
 */
public final class ErrorView extends ControlComponent {
    public PlaybackEventRouter router;
    public EventDispatcher dispatcher;
    public EventDispatcher events;
    public MutableLiveData messageLive;
    public MutableLiveData visibleLive;

    public ErrorView(EventDispatcher playerEvents) {
        super(playerEvents);
    }

    @Override
    public final void release() {
        // Clears playerEvents and the three dispatchers; the LiveData fields keep their values.
        super.release();
        this.router = null;
        this.dispatcher = null;
        this.events = null;
    }
}
