package app.playback.ui;

import androidx.lifecycle.J_2;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.controls.PlayerController;
import app.event.dispatch.EventDispatcher;

import player.ui.ControlElement;

import java.util.ArrayList;

/**
 * Shared quality state; each subclass chooses which holder the view observes for options.
 */
public abstract class QualityPresenterBase extends ViewModelBase {
    public final J_2 qualityLevelsLive = new J_2(0);
    public final J_2 selectedQualityLive = new J_2(0);
    public final J_2 qualityVisibleLive = new J_2(0);
    public final ControlElement plugin;

    public QualityPresenterBase(EventDispatcher dispatcher, ControlElement plugin, PlayerController playerRef) {
        super(dispatcher, playerRef);
        this.plugin = plugin;
    }

    public abstract J_2 getQualityOptions();

    @Override
    public void setup(PlayerConfig config) {
        super.setup(config);
        // setup starts levels as an empty list; subclasses may set null later.
        this.qualityLevelsLive.l(new ArrayList());
    }
}
