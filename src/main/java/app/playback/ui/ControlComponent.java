package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;

import com.jwplayer.pub.api.configuration.PlayerConfig;

/**
 * Base of the player UI components (one per ControlElement). The view observes activeState; setup
 * starts the component hidden, detach drops its event registrations and release drops its
 * references.
 */
public abstract class ControlComponent implements ToggleComponent {
    public EventDispatcher playerEvents;
    public final MutableLiveData activeState = new MutableLiveData();
    /** The title last sent with the controls event (TextEventKind.CONTROLS). */
    public String title;

    public ControlComponent(EventDispatcher playerEvents) {
        this.playerEvents = playerEvents;
    }

    public void setup(PlayerConfig config) {
        this.activeState.setValue(Boolean.FALSE);
    }

    @Override
    public void setActive(Boolean active) {
        this.activeState.setValue(active);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** A state flag posted to the component (StateRunnable kind 12): its active state follows it. */
    public void onStateChanged(boolean state) {
        setActive(state);
    }

    public void detach() {
    }

    public void release() {
        this.playerEvents = null;
    }
}
