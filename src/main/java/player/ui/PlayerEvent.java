package player.ui;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.EventType;
import com.jwplayer.pub.api.events.listeners.EventListener;

/**
 * The JW player as the app holds it (JW's JWPlayer): JWPlayerView hands it out and
 * PlayerController implements it.
 */
public interface PlayerEvent {
    /** Loads the config's playlist (and ads) into the player. */
    void setup(PlayerConfig config);

    void pause();

    void stop();

    /** Registers the listener for one event type. */
    void addListener(EventType type, EventListener listener);

    /** Seconds played of the current item. */
    double getPosition();

    /** Length of the current item in seconds. */
    double getDuration();

    boolean getFullscreen();

    void setFullscreen(boolean fullscreen);

    boolean isInPictureInPictureMode();

    /** Shows or hides the player's own controls. */
    void setControls(boolean enabled);
}
