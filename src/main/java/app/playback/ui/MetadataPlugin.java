/*
 * Drives a title, description and image overlay from player events. A playlist item change fills
 * three text LiveData values, and most playback callbacks recompute whether the component is
 * active. The recurring rule is that it is active when the current player reports audio-only or
 * the toggled flag is set. Caption and clip-end events force it off, and before-play sets it to
 * the inverse of invertVisible. setup seeds the LiveData from the config and registers on each
 * dispatcher, and detach removes the same registrations; detach has to run before release, which
 * nulls the dispatchers it uses.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import events.ContentEvent;
import events.ItemChangeEvent;
import events.PageChangeEvent;
import events.SpeedEvent;
import events.ToggleEvent;

import listeners.BeforePlayListener;
import listeners.CaptionListener;
import listeners.ClipListener;
import listeners.EndListener;
import listeners.ErrorRecoveryListener;
import listeners.PlayListener;
import listeners.PlaylistListener;
import listeners.ReadyListener;
import listeners.TrackListener;

import eventtypes.AdEventName;
import eventtypes.EventCategory;
import eventtypes.LoadEventKind;
import eventtypes.LoadMode;
import eventtypes.SeverityLevel;
import eventtypes.ViewEventKind;

import player.host.PlayerHost;
import app.playback3.ExoPlaybackController;

public final class MetadataPlugin extends ControlComponent implements EndListener, ErrorRecoveryListener, ReadyListener, TrackListener, PlayListener, ClipListener, PlaylistListener, BeforePlayListener, CaptionListener {
    /**
     * The dispatcher fields are not assigned in the constructor; they must be set before setup,
     * which registers on each of them, and release nulls them.
     */
    public PlaybackEventRouter playbackRouter;
    public EventDispatcher playlistEvents;
    public EventDispatcher beforePlayEvents;
    public EventDispatcher readyEvents;
    public EventDispatcher loadEvents;
    public EventDispatcher viewEvents;
    /**
     * Its playerProvider must yield an ExoPlaybackController, because every audio-only check below
     * casts to that type; its configState is also read in onErrorRecovery.
     */
    public PlayerHost playerSettings;
    public MutableLiveData titleState;
    public MutableLiveData descriptionState;
    public MutableLiveData imageUrlState;
    public MutableLiveData showTitle;
    public MutableLiveData showDescription;
    /**
     * Last fullscreen value taken from a ToggleEvent; it is ORed with the audio-only check, so it
     * alone keeps the overlay active.
     */
    public boolean toggled;
    /**
     * Set from the config in setup; onBeforePlay activates only while this is false.
     */
    public boolean invertVisible;

    public MetadataPlugin(EventDispatcher eventDispatcher) {
        super(eventDispatcher);
    }

    @Override
    public final void onEnd() {
        // Active exactly when the player is audio-only or toggled; the cast throws if the provider
        // yields any other controller type.
        setActive(((ExoPlaybackController) this.playerSettings.playerProvider.get()).isAudioOnly() || this.toggled);
    }

    @Override
    public final void onPlay(SpeedEvent speedEvent) {
        setActive(((ExoPlaybackController) this.playerSettings.playerProvider.get()).isAudioOnly() || this.toggled);
    }

    @Override
    public final void onCaption(ContentEvent contentEvent) {
        // Captions turn the overlay off regardless of audio-only or toggled state.
        setActive(Boolean.FALSE);
    }

    @Override
    public final void onTrack(PageChangeEvent pageChangeEvent) {
        // Title and description show only outside fullscreen; both follow the same flag and
        // override the config defaults set in setup.
        this.showTitle.setValue(Boolean.valueOf(!pageChangeEvent.fullscreen));
        this.showDescription.setValue(Boolean.valueOf(!pageChangeEvent.fullscreen));
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent itemChangeEvent) {
        PlaylistItem playlistItem = itemChangeEvent.item;
        String title = playlistItem.title;
        // Null fields become empty strings, so observers get empty text rather than null.
        if (title == null) {
            title = "";
        }
        String description = playlistItem.description;
        if (description == null) {
            description = "";
        }
        String image = playlistItem.image;
        if (image == null) {
            image = "";
        }
        this.titleState.setValue(title);
        this.descriptionState.setValue(description);
        // Protocol-relative image URLs get an explicit https scheme
        if (image.startsWith("//")) {
            image = "https:" + image;
        }
        this.imageUrlState.setValue(image);
    }

    @Override
    public final void onClipEnd() {
        setActive(Boolean.FALSE);
    }

    @Override
    public final void onBeforePlay() {
        // true ^ invertVisible is plain negation: active when invertVisible is false, inactive
        // when it is true.
        setActive(Boolean.valueOf(true ^ this.invertVisible));
    }

    @Override
    public final void onErrorRecovery(ToggleEvent toggleEvent) {
        MetadataPlugin metadataPlugin;
        boolean show;
        boolean toggledNow = toggleEvent.fullscreen;
        // Leaving toggled mode while configState.state is 4 keeps the overlay active even for a
        // player that is not audio-only, skipping the usual rule below.
        if (this.toggled && !toggledNow && this.playerSettings.configState.state == 4) {
            setActive(Boolean.TRUE);
            this.toggled = toggledNow;
            return;
        }
        // toggled must be updated before the check below, which reads the new value.
        this.toggled = toggledNow;
        if (((ExoPlaybackController) this.playerSettings.playerProvider.get()).isAudioOnly() || this.toggled) {
            metadataPlugin = this;
            show = true;
        } else {
            metadataPlugin = this;
            show = false;
        }
        metadataPlugin.setActive(Boolean.valueOf(show));
    }

    @Override
    public final void onReady() {
        setActive(Boolean.valueOf(((ExoPlaybackController) this.playerSettings.playerProvider.get()).isAudioOnly() || this.toggled));
    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        Boolean bool = playerConfig.b;
        // A missing b value counts as false, so before-play activates by default.
        this.invertVisible = bool != null ? bool.booleanValue() : false;
        // The text values start empty until the first playlist item event fills them.
        this.titleState.setValue("");
        this.descriptionState.setValue("");
        this.imageUrlState.setValue("");
        // f and g default to true when absent, so title and description show unless the config
        // turns them off.
        this.showTitle.setValue(Boolean.valueOf(playerConfig.f != null ? playerConfig.f.booleanValue() : true));
        this.showDescription.setValue(Boolean.valueOf(playerConfig.g != null ? playerConfig.g.booleanValue() : true));
        // Each registration here has a matching removal in detach.
        this.playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(EventCategory.PLAYLIST_COMPLETE, this);
        this.playbackRouter.addListener(SeverityLevel.PLAY, this);
        this.playbackRouter.addListener(SeverityLevel.BUFFER, this);
        this.readyEvents.addListener(LoadEventKind.READY, this);
        this.readyEvents.addListener(LoadEventKind.SETUP_ERROR, this);
        this.beforePlayEvents.addListener(AdEventName.BEFORE_PLAY, this);
        this.loadEvents.addListener(LoadMode.PAGE_CHANGE, this);
        this.viewEvents.addListener(ViewEventKind.TOGGLE, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playbackRouter.removeListener(SeverityLevel.PLAY, this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_COMPLETE, this);
        this.readyEvents.removeListener(LoadEventKind.READY, this);
        this.readyEvents.removeListener(LoadEventKind.SETUP_ERROR, this);
        this.beforePlayEvents.removeListener(AdEventName.BEFORE_PLAY, this);
        this.playbackRouter.removeListener(SeverityLevel.BUFFER, this);
        this.loadEvents.removeListener(LoadMode.PAGE_CHANGE, this);
        this.viewEvents.removeListener(ViewEventKind.TOGGLE, this);
    }

    @Override
    public final void release() {
        super.release();
        // After these are nulled, neither detach nor setup can run again.
        this.playbackRouter = null;
        this.playlistEvents = null;
        this.beforePlayEvents = null;
        this.readyEvents = null;
        this.loadEvents = null;
        this.viewEvents = null;
        this.playerSettings = null;
    }
}
