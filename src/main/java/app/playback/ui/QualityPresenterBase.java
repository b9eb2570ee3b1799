/*
 * Shares the LiveData holders used by quality presenters: the level list, the selected level and
 * menu visibility, along with the ControlElement given at construction. setup replaces the level
 * list with an empty ArrayList, so observers get a non-null list before any level event arrives.
 * Subclasses choose the holder the menu observes by implementing getQualityOptions.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import controls.ControlsContainer;
import app.event.dispatch.EventDispatcher;

import player.ui.ControlElement;

import java.util.ArrayList;

public abstract class QualityPresenterBase extends ViewModelBase {
    public final MutableLiveData qualityLevelsLive = new MutableLiveData();
    public final MutableLiveData selectedQualityLive = new MutableLiveData();
    public final MutableLiveData qualityVisibleLive = new MutableLiveData();
    public final ControlElement plugin;

    public QualityPresenterBase(EventDispatcher dispatcher, ControlElement plugin, ControlsContainer playerRef) {
        super(dispatcher, playerRef);
        this.plugin = plugin;
    }

    public abstract MutableLiveData getQualityOptions();

    @Override
    public void setup(PlayerConfig config) {
        super.setup(config);
        this.qualityLevelsLive.setValue(new ArrayList());
    }
}
