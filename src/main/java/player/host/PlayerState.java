/*
 * Keeps a snapshot of player state that other code reads through public fields and getState. The
 * constructor stores the config and seeds state, mute and playback rate. It then registers this
 * one object with every passed dispatcher for a set of event kinds, and from then on each callback
 * overwrites a few fields from its event. Many callbacks set state to a fixed code and clear ready
 * and seekOffset together. reset restores the seeded values from the current config, and
 * applyControlVisibility replaces that config with a copy whose UI flags show or hide the player
 * controls container.
 */
package player.host;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import events.ActionEvent;
import events.AdBreakEvent;
import events.BatteryEvent;
import events.BufferEvent;
import events.ChangeEvent;
import events.ClickEvent;
import events.ContentEvent;
import events.DataEvent;
import events.ItemChangeEvent;
import events.ItemEvent;
import events.ItemEvent2;
import events.ItemSelectEvent;
import events.LoadEvent;
import events.MuteEvent;
import events.PageChangeEvent;
import events.ProgressEvent2;
import events.QualityEvent;
import events.ResponseEvent;
import events.ScrollEvent;
import events.ScrollStateEvent;
import events.SelectionEvent;
import events.SpeedEvent;
import events.TextChangeEvent;
import events.ToggleEvent;
import events.TrackChangePayload;
import events.ViewEvent;
import events.ViewEvent2;
import events.VisibilityEvent;
import events.WindowEvent;
import events.ZoomEvent;

import listeners.AdListener2;
import listeners.FullscreenListener;
import listeners.LoadListener;
import listeners.ResizeListener;
import listeners.SeekMarkerListener;
import listeners.RefreshListener;
import listeners.ErrorRecoveryListener;
import listeners.BufferingListener;
import listeners.SeekListener;
import listeners.VolumeListener;
import listeners.ReadyListener;
import listeners.ErrorListener;
import listeners.StateListener;
import listeners.MetadataListener;
import listeners.CueListener;
import listeners.PlayerListener;
import listeners.TrackListener;
import listeners.StartListener;
import listeners.RateListener;
import listeners.PositionListener;
import listeners.DurationListener;
import listeners.ProgressListener2;
import listeners.PlayListener;
import listeners.PauseListener;
import listeners.PlaylistListener;
import listeners.ItemListener;
import listeners.PlaylistItemListener;
import listeners.CaptionListener;
import listeners.ControlListener;
import listeners.AudioListener;
import listeners.ShareListener;
import listeners.PlaybackRateListener;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import player.ui.ControlElement;

import config.ConfigFlags;

import java.util.ArrayList;

import eventtypes.AdEventName;
import eventtypes.ConnectionEventKind;
import eventtypes.DataEventKind;
import eventtypes.EventCategory;
import eventtypes.LoadEventKind;
import eventtypes.LoadMode;
import eventtypes.MediaKind;
import eventtypes.PlaybackEventKind;
import eventtypes.PlaybackType;
import eventtypes.ResizeEventKind;
import eventtypes.SeverityLevel;
import eventtypes.TextEventKind;
import eventtypes.ViewEventKind;

/**
 * Implements every listener interface so that one instance can be registered for all its event
 * kinds; handlers whose event carries nothing used here only null-check it.
 */
public final class PlayerState implements AdListener2,
        FullscreenListener, LoadListener, ResizeListener,
        SeekMarkerListener, RefreshListener, ErrorRecoveryListener,
        BufferingListener, SeekListener, VolumeListener, ReadyListener,
        ErrorListener, StateListener, MetadataListener, CueListener,
        PlayerListener, TrackListener, StartListener, RateListener,
        PositionListener, DurationListener, ProgressListener2, PlayListener,
        PauseListener, PlaylistListener, ItemListener, PlaylistItemListener,
        CaptionListener, ControlListener, AudioListener, ShareListener,
        PlaybackRateListener {

    /**
     * Starts at 1.0 in the constructor and in reset, and otherwise follows the rate of the event
     * passed to onPause.
     */
    public double playbackRate;
    /**
     * Whether the player's own controls are enabled.
     */
    public boolean controlsEnabled = true;
    /**
     * The config in use: reset reads its playlist and mute value, and applyControlVisibility
     * replaces it with a rebuilt copy.
     */
    public PlayerConfig configBuilder;
    /**
     * Holds the list from onItemChanged or, after reset, the config's playlist; reset picks
     * currentItem from it.
     */
    public ArrayList captions;
    /** Whether cues are drawn on the subtitle view (else the view is cleared). */
    public boolean showSubtitles = true;
    /**
     * Set by onSeek from the event, and cleared to null by reset and when a new playlist item
     * becomes current.
     */
    public ArrayList levels;
    /**
     * The currently active playlist item.
     */
    public PlaylistItem currentItem;
    /**
     * Set by onLoad; every handler that clears ready also zeroes it, so an offset lasts only until
     * the next such event.
     */
    public int seekOffset;
    /**
     * Copied from the event in onAudio; nothing else here changes it.
     */
    public boolean playing;
    /**
     * True only after onSeekMarker; every other handler that writes it sets it false.
     */
    public boolean ready;
    public boolean loaded;
    /**
     * Copied from the event in onErrorRecovery.
     */
    public boolean fullscreen;
    /**
     * The index of the currently active playlist item.
     */
    public int playlistIndex;
    /**
     * Taken from no event directly: onControl sets it equal to the new duration, and a new item or
     * reset zeroes it.
     */
    public double bufferedPosition;
    /**
     * Updated by onControl and onPlaylistItemUpdate; zeroed on a new item and by reset.
     */
    public double position;
    /**
     * Written by onControl, onRefresh and onAd; zeroed on a new item and by reset.
     */
    public double duration;
    /**
     * Starts from the config's mute value, with null read as false, and afterwards follows
     * onDuration's event.
     */
    public boolean muted;
    /**
     * The current state of the player
     */
    public int state;

    /**
     * Creates an instance of a data source that stores current player state.
     */
    public PlayerState(PlaybackEventRouter systemDispatcher,
                       EventDispatcher adSystemDispatcher,
                       EventDispatcher audioTrackDispatcher,
                       EventDispatcher stateChangeDispatcher,
                       EventDispatcher captionDispatcher,
                       EventDispatcher dataDispatcher,
                       EventDispatcher playerDispatcher,
                       PlaybackEventRouter timeDispatcher,
                       EventDispatcher uiActionDispatcher,
                       EventDispatcher visibilityDispatcher,
                       EventDispatcher presenterDispatcher,
                       EventDispatcher viewPresenterDispatcher,
                       EventDispatcher initDispatcher,
                       PlayerConfig currentConfig) {
        // Stored first because the null check and the mute lookup below both read it.
        configBuilder = currentConfig;
        // The same starting code that reset and onStart set.
        state = 1;

        // Throws NullPointerException if the config's uiConfig is null, before any listener is
        // registered.
        configBuilder.uiConfig.getClass();
        final Boolean autoMute = currentConfig.mute;

        // A null mute in the config means not muted; a mute of TRUE starts the state muted.
        muted = autoMute != null ? autoMute : false;
        playbackRate = 1.0;

        // The same object is registered for each kind, so one instance collects state from all
        // thirteen dispatchers; reset does not register again.
        systemDispatcher.addListener(SeverityLevel.BUFFER, this);
        captionDispatcher.addListener(ConnectionEventKind.CAPTIONS_LIST, this);
        captionDispatcher.addListener(ConnectionEventKind.CAPTIONS_CHANGED, this);
        presenterDispatcher.addListener(LoadMode.LOAD, this);
        systemDispatcher.addListener(SeverityLevel.IDLE, this);
        systemDispatcher.addListener(SeverityLevel.PAUSE, this);
        systemDispatcher.addListener(SeverityLevel.PLAY, this);
        systemDispatcher.addListener(SeverityLevel.COMPLETE, this);
        systemDispatcher.addListener(SeverityLevel.ERROR, this);
        viewPresenterDispatcher.addListener(LoadEventKind.SETUP_ERROR, this);
        dataDispatcher.addListener(EventCategory.PLAYLIST_ITEM, this);
        dataDispatcher.addListener(EventCategory.PLAYLIST, this);
        timeDispatcher.addListener(PlaybackType.TIME, this);
        timeDispatcher.addListener(PlaybackType.SEEKED, this);
        playerDispatcher.addListener(MediaKind.LEVELS, this);
        playerDispatcher.addListener(MediaKind.VISUAL_QUALITY, this);
        audioTrackDispatcher.addListener(PlaybackEventKind.AUDIO_TRACKS, this);
        audioTrackDispatcher.addListener(PlaybackEventKind.AUDIO_TRACK_CHANGED, this);
        uiActionDispatcher.addListener(DataEventKind.MUTE, this);
        uiActionDispatcher.addListener(DataEventKind.VOLUME, this);

        systemDispatcher.addListener(SeverityLevel.PLAYBACK_RATE_CHANGED, this);
        visibilityDispatcher.addListener(TextEventKind.CONTROLBAR_VISIBILITY, this);
        stateChangeDispatcher.addListener(ResizeEventKind.RESIZE, this);
        playerDispatcher.addListener(MediaKind.LEVELS_CHANGED, this);

        adSystemDispatcher.addListener(AdEventName.AD_PLAY, this);
        adSystemDispatcher.addListener(AdEventName.AD_PAUSE, this);
        adSystemDispatcher.addListener(AdEventName.AD_COMPLETE, this);
        adSystemDispatcher.addListener(AdEventName.AD_TIME, this);
        adSystemDispatcher.addListener(AdEventName.AD_BREAK_END, this);
        adSystemDispatcher.addListener(AdEventName.AD_IMPRESSION, this);
        initDispatcher.addListener(ViewEventKind.VIEW, this);
    }

    /**
     * Sets state 5 and clears ready and seekOffset, the pattern onPlayerEvent, onPlay and onStart
     * also follow with their own codes.
     */
    @Override
    public void onMetadata(ViewEvent event) {
        state = 5;
        ready = false;
        seekOffset = 0;
    }

    @Override
    public void onAudio(MuteEvent event) {
        playing = event.playing;
    }

    /**
     * Example: an event with position 12.5 and duration 60 leaves position 12.5, duration 60 and
     * bufferedPosition 60.
     */
    @Override
    public void onControl(BufferEvent event) {
        position = event.position;
        duration = event.duration;
        bufferedPosition = duration;
    }

    @Override
    public void onPlayerEvent(ItemEvent event) {
        state = 6;
        ready = false;
        seekOffset = 0;
    }

    @Override
    public void onRate(WindowEvent event) {
        // getClass serves only as a null check: a null event throws NullPointerException, and no
        // field changes either way.
        event.getClass();
    }

    @Override
    public void onPlay(SpeedEvent event) {
        state = 3;
        ready = false;
        seekOffset = 0;
    }

    /**
     * Sets state 6 but, unlike onPlayerEvent, leaves ready and seekOffset as they were.
     */
    @Override
    public void onCaption(ContentEvent event) {
        state = 6;
    }

    @Override
    public void onTrack(PageChangeEvent event) {
        loaded = event.fullscreen;
    }

    @Override
    public void onRefresh(DataEvent event) {
        event.getClass();
        duration = event.duration;
    }

    @Override
    public void onStart() {
        state = 1;
        ready = false;
        seekOffset = 0;
    }

    @Override
    public void onVolume(BatteryEvent event) {
        // Null check only, as in onRate.
        event.getClass();
    }

    @Override
    public void onPosition(ItemSelectEvent event) {
        ArrayList items = event.levels;
    }

    @Override
    public void onPlaylistItem(ItemChangeEvent event) {
        // A new current item drops everything tied to the old one: levels, position, duration,
        // buffered position, ready and seekOffset; state is left unchanged.
        playlistIndex = event.index;
        currentItem = event.item;

        ready = false;
        seekOffset = 0;

        levels = null;
        position = 0;
        duration = 0;

        bufferedPosition = 0;
    }

    /**
     * Returns the code last written by a handler or by reset, which is 1 until one of them changes
     * it.
     */
    public int getState() {
        return state;
    }

    @Override
    public void onBuffering(ChangeEvent event) {
        // Null check only, as in onRate.
        event.getClass();

    }

    @Override
    public void onError(ZoomEvent event) {
        // Null check only, as in onRate.
        event.getClass();

    }

    @Override
    public void onCue(ResponseEvent event) {
        // Null check only, as in onRate.
        event.getClass();
    }


    @Override
    public void onState(ScrollStateEvent event) {
        ArrayList items = event.items;
    }

    @Override
    public void onShare(ActionEvent event) {
    }

    @Override
    public void onReady() {
        // Sets state 2 without touching ready, which only onSeekMarker sets true.
        state = 2;
    }

    @Override
    public void onPlaybackRate(VisibilityEvent event) {
        // Null check only, as in onRate.
        event.getClass();
    }

    @Override
    public void onPlaylistItemUpdate(ProgressEvent2 event) {
        // Updates position only; duration and bufferedPosition keep their values.
        position = event.position;
    }

    @Override
    public void onResize(ItemEvent2 event) {
        // Sets state 4, as onProgress also does.
        state = 4;
    }

    @Override
    public void onDuration(ScrollEvent event) {
        muted = event.muted;
    }


    @Override
    public void onItemChanged(TextChangeEvent event) {
        // The cast throws ClassCastException if the event's playlist is not an ArrayList.
        captions = (ArrayList) event.playlist;
    }

    @Override
    public void onPause(TrackChangePayload event) {
        // Example: an event rate of 1.5 makes playbackRate 1.5 until the next such event or a
        // reset.
        playbackRate = event.rate;
    }

    /**
     * Reset method to reset the state
     */
    public void reset() {
        // Restores the construction defaults and selects the first item of the config's playlist.
        // currentItem stays null when that list is null or empty.
        state = 1;
        ready = false;
        seekOffset = 0;
        // The config's playlist is cast to ArrayList, so a list of another class throws
        // ClassCastException here.
        ArrayList items = (ArrayList) configBuilder.playlist;
        captions = items;
        // Cleared first so that it stays null unless the bounds check finds an item at index 0.
        currentItem = null;
        playlistIndex = 0;
        if (items != null && items.size() > playlistIndex) {
            currentItem = (PlaylistItem) captions.get(playlistIndex);
        }
        // A null uiConfig throws NullPointerException here, after state, captions and currentItem
        // have already been reset but before mute, rate and positions are.
        this.configBuilder.uiConfig.getClass();
        final Boolean autoMute = configBuilder.mute;
        muted = autoMute != null ? autoMute : false;
        playbackRate = 1.0;
        // Per-item data is cleared the same way as in onPlaylistItem.
        levels = null;
        position = 0;
        duration = 0;

        bufferedPosition = 0;
    }

    @Override
    public void onSeek(ClickEvent event) {
        // Replaces levels with the event's list, so a null list clears them.
        levels = event.levels;
    }

    /**
     * Clears ready and seekOffset but, unlike the other handlers that clear them, sets no state
     * code.
     */
    @Override
    public void onAd(AdBreakEvent event) {
        duration = bufferedPosition;
        ready = false;
        seekOffset = 0;
    }

    @Override
    public void onSeekMarker(SelectionEvent event) {
        // The one handler that sets ready to true; it sets state 3 and keeps seekOffset.
        state = 3;
        ready = true;
    }

    @Override
    public void onFullscreen(ViewEvent2 event) {
        // Only an event state of 3 is carried over; any other value, for example 1, becomes 5.
        if (event.state == 3) {
            state = 3;
        } else {
            state = 5;
        }
        ready = false;
        seekOffset = 0;
    }

    @Override
    public void onErrorRecovery(ToggleEvent event) {
        fullscreen = event.fullscreen;
    }

    @Override
    public void onLoad(LoadEvent event) {
        // Kept until a handler that clears ready zeroes it again.
        seekOffset = event.offset;
    }

    @Override
    public void onProgress(QualityEvent event) {
        state = 4;
    }

    /**
     * Rebuilds the player config with the player controls container shown or hidden.
     *
     * @param visible whether the player controls container is shown
     */
    public void applyControlVisibility(boolean visible) {
        // Both branches edit a new ConfigFlags built from the config's uiConfig and then wrap the
        // result in another ConfigFlags.
        ConfigFlags controls;

        if (visible) {
            ConfigFlags controlConfig = new ConfigFlags(
                    configBuilder.uiConfig);
            // The container is shown on the flags copied from the config's, which are then copied
            // into the config that is applied.
            controlConfig.show(ControlElement.PLAYER_CONTROLS_CONTAINER);
            controls = new ConfigFlags(controlConfig);
        } else {
            ConfigFlags controlConfig = new ConfigFlags(
                    configBuilder.uiConfig);

            switch (ControlElement.PLAYER_CONTROLS_CONTAINER) {
                case CONTROLBAR:
                    controlConfig.controlBar = false;
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    // The switch key is PLAYER_CONTROLS_CONTAINER, so hiding clears this flag, and
                    // the submenu check below may also clear settingsMenu.
                    controlConfig.playerControlsContainer = false;
                    break;
                case OVERLAY:
                    controlConfig.overlay = false;
                    break;
                case CENTER_CONTROLS:
                    controlConfig.centerControls = false;
                    break;
                case NEXT_UP:
                    controlConfig.nextUp = false;
                    break;
                case ERROR:
                    controlConfig.error = false;
                    break;
                case PLAYLIST:
                    controlConfig.playlist = false;
                    break;
                case CASTING_MENU:
                    controlConfig.castingMenu = false;
                    break;
                case SIDE_SEEK:
                    controlConfig.sideSeek = false;
                    break;
                case CHAPTERS:
                    controlConfig.chapters = false;
                    break;
                case ADS_CONTROL:
                    controlConfig.adsControl = false;
                    break;
                case LOGO_VIEW:
                    controlConfig.logoView = false;
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    controlConfig.qualitySubmenu = false;
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    controlConfig.captionsSubmenu = false;
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    controlConfig.audioTracksSubmenu = false;
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    controlConfig.playbackSubmenu = false;
                    break;
                case SETTINGS_MENU:
                    controlConfig.settingsMenu = false;
                    controlConfig.playbackSubmenu = false;
                    controlConfig.audioTracksSubmenu = false;
                    controlConfig.captionsSubmenu = false;
                    controlConfig.qualitySubmenu = false;
                    break;
                default:
                    break;
            }

            // The settings menu follows its four submenus. Once quality, captions, audio tracks
            // and playback are all hidden, the menu is hidden too, matching what the SETTINGS_MENU
            // case clears.
            if (!controlConfig.qualitySubmenu && !controlConfig.captionsSubmenu && !controlConfig.audioTracksSubmenu
                    && !controlConfig.playbackSubmenu) {
                controlConfig.settingsMenu = false;
            }

            controls = new ConfigFlags(controlConfig);
        }

        // Builds a config from the current one with its UI flags set to controls, and stores it so
        // that later reset calls read this config.
        PlayerConfig.Builder builder = new PlayerConfig.Builder(configBuilder);
        builder.uiConfig(controls);
        configBuilder = builder.build();

    }

    /**
     * Only stores the flag; unlike applyControlVisibility, it does not rebuild the config.
     */
    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }
}
