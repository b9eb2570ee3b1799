/*
 * Wraps a media handler for one player instance and turns its timeline, playback-state, cue,
 * video-size and error callbacks into player-state, seek-range, quality-level, caption and error
 * events. These go out through the PlaybackEventHandler bridge and the event dispatchers.
 * attachPlayer has to run once a MediaHandler exists: it registers this object and a new
 * PlaybackSession as observers and builds the caption and track selectors that the later callbacks
 * use, and releasePlayer undoes those registrations and resets the live-stream state. Each
 * timeline change sets the live and time-shifted flags, and those flags decide what getDuration,
 * getCurrentPositionMs and computeSeekPosition return. A player error either reloads the item (up
 * to three times for decoder or codec failures, and again for a behind-live-window source error)
 * or becomes a coded error event.
 */
package app.playback3;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.video.PlaceholderSurface;

import player.ui.ControlListener;
import player.ui.PlayerEvent;

import app.event.dispatch.EventDispatcher;
import app.mediapicker.AppServiceHelper;
import app.playback.PlaybackController;
import app.playback.PlayerListener;
import app.playback.MediaHandler;
import app.playback.TrackSelectionHandler;
import app.playback2.PlaybackEventHandler;
import app.playback2.PlaybackStateSink;
import app.playback2.PlayerQueue;
import app.playback2.PlayerTimeline;
import app.player.errors.ErrorTypeMapping;
import app.player.errors.PlayerErrorCode;
import app.player.errors.PlayerErrorType;
import app.player.events.EventType;
import app.player.events.PlaylistEvent;
import app.tasks3.PlayerController;
import app.utils.TokenStore;

import app.bridge.PlayerEventBridge;


import com.jwplayer.api.b.a.t_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.captions.CaptionsTrigger;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.common.R;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;

import events.ConnectionErrorEvent;

import eventtypes.ConnectionEventKind;

import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;

import app.observers.CueObserver;
import app.observers.RateObserver;
import app.observers.StateObserver;
import app.observers.TimelineObserver;

import app.locale.LanguageLabels;

import metrics.TtffSample;
import metrics.TtffState;
import metrics.TtffTracker;

import androidx.media3.datasource.HttpDataSource;

import pending.PendingEvent;

import player.host.PlayerState;
import player.host.TimeUpdater;


import reporting.ErrorHandler;
import reporting.EventReporter;
import reporting.MediaEventListener;

import app.features.Feature;

import seek.SeekRange;

import app.quality.QualityFormatter;

import service.PlaybackService;


import app.captions.CaptionsController;

import telemetry.MetricsSink;

import app.ui.ViewContext;
import ui.player.resize.ToggleHelper;

import androidx.media3.common.util.Util;
import util.TopHeaderHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExoPlaybackController extends DismissListener implements PlaybackService, PauseObserver, ResumeObserver, DestroyObserver, ControlListener, TimelineObserver, StateObserver, RateObserver, CueObserver {
    /**
     * Seek window in whole seconds, rebuilt from window 0 on each non-empty timeline change; both
     * bounds are millisecond values divided by 1000, so fractions of a second are dropped.
     */
    public SeekRange seekRange;
    public MediaHandler playerState;
    public PlaylistItem playlistItem;
    public boolean itemLoaded;
    /**
     * When true, the next READY or ENDED state sends one 'seeked' event through reportSeek, which
     * also clears this flag.
     */
    public boolean seekPending;
    public TrackSelectionHandler trackSelector;
    public CaptionsController captionsSelector;
    public PlaybackSession playbackSession;
    /**
     * Set from the manifest in onTimelineChanged: true for an HLS media playlist without an end
     * tag or for a dynamic DASH manifest. isTimeShifted adds the condition that the window is
     * longer than 120000 ms.
     */
    public boolean isLive;
    public boolean isTimeShifted;
    public boolean adPlaying;
    /**
     * Duration of window 0 in milliseconds; releasePlayer sets it back to 0.
     */
    public long windowDuration;
    public boolean paused;
    public ArrayList audioTracks;
    public PlayerController publicPlayerApi;
    public boolean seekRangeSent;
    /**
     * null means no audio group has been worked out since the last release, so the next video size
     * change always rebuilds the audio list, because even the "" result differs from null.
     */
    public String selectedAudioGroup = null;
    /**
     * onResume posts only the last entry of this list and then empties it.
     */
    public final ArrayList pendingRunnables = new ArrayList<>();
    /**
     * Start position in milliseconds passed to loadMedia; -1 until restart or an error retry sets
     * it.
     */
    public long startPositionMs = -1L;
    public int queueIndex = 0;
    public float playbackRate = 1.0F;
    /**
     * -25000 marks an offset that has not been derived yet. onTimelineChanged replaces only this
     * exact value, and releasePlayer puts it back.
     */
    public long timeShiftOffsetMs = -25000L;
    /**
     * Cleared by onPause and set again only when a READY state arrives with the flag argument
     * true; while it is false, buffering sends no player state.
     */
    public boolean readyForPlay = true;
    public boolean muted = false;
    /**
     * Volume read just before muting, restored when unmuting.
     */
    public float volumeBeforeMute = 1.0F;
    public boolean playWhenReady;
    /**
     * Decoder and codec reload attempts since the last READY state that arrived with the flag
     * true; onPlayerError stops retrying once it reaches 3.
     */
    public int retryCount;
    public final PlayerState config;
    public final ViewContext uiContext;
    public final Handler mainHandler;
    public final app.playback.ExoPlaybackController playerManager;
    public final MediaEventListener mediaEventListener;
    public final TtffTracker spanLookup;
    /**
     * Holds PlayerMessages aimed at the current player; attachPlayer cancels them and points the
     * queue at the new handler.
     */
    public final PlayerQueue primaryQueue;
    public final EventReporter eventReporter;
    public final ErrorHandler errorHandler;
    public final t_2 apiDelegate;
    public final CaptionsTrigger captionsTrigger;
    public final PlaybackStateSink stateSink;
    public final TokenStore tokenStore;
    public final EventDispatcher primaryDispatcher;
    public final EventDispatcher secondaryDispatcher;
    public final EventDispatcher playerDispatcher;
    public final PlayerTimeline playerTimeline;
    public final TimeUpdater timeUpdater;
    public final PlaybackModule playbackModule;

    public ExoPlaybackController(
        ViewContext uiContext,
        LifecycleEventDispatcher dispatcher,
        Handler mainHandler,
        app.playback.ExoPlaybackController playerManager,
        PlayerState config,
        MediaEventListener mediaEventListener,
        TtffTracker spanLookup,
        PlayerQueue primaryQueue,
        EventReporter eventReporter,
        ErrorHandler errorHandler,
        t_2 apiDelegate,
        PlaybackStateSink stateSink,
        Boolean playWhenReady,
        CaptionsTrigger captionsTrigger,
        TokenStore tokenStore,
        EventDispatcher primaryDispatcher,
        EventDispatcher secondaryDispatcher,
        TimeUpdater timeUpdater,
        PlaybackEventHandler playbackOutput,
        MetricsSink metricsSink,
        PlaybackModule playbackModule,
        EventDispatcher playerDispatcher,
        PlayerTimeline playerTimeline
    ) {
        super(playbackOutput, metricsSink);
        this.playWhenReady = true;
        this.retryCount = 0;
        this.config = config;
        this.uiContext = uiContext;
        this.mainHandler = mainHandler;
        this.playerManager = playerManager;
        this.mediaEventListener = mediaEventListener;
        this.spanLookup = spanLookup;
        this.primaryQueue = primaryQueue;
        this.eventReporter = eventReporter;
        this.errorHandler = errorHandler;
        this.apiDelegate = apiDelegate;
        this.captionsTrigger = captionsTrigger;
        this.stateSink = stateSink;
        this.tokenStore = tokenStore;
        this.primaryDispatcher = primaryDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
        this.playerDispatcher = playerDispatcher;
        this.playerTimeline = playerTimeline;
        this.playWhenReady = playWhenReady;
        this.timeUpdater = timeUpdater;
        // Registering for the three lifecycle events is what routes the host's pause, resume and
        // destroy into onPause, onResume and onDestroy below.
        dispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        dispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        dispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Back-reference so the time updater can read this controller's position and duration.
        timeUpdater.player = this;
        this.playbackModule = playbackModule;
    }

    /**
     * Does nothing, not even set the muted flag, while no player is attached; attachPlayer calls
     * it again with the configured value once one is.
     */
    public final void setMuted(boolean z) {
        MediaHandler playerState = this.playerState;
        if (playerState == null) {
            return;
        }
        this.muted = z;
        ExoPlayer player = playerState.player;
        if (z) {
            // The current volume is kept so that unmuting restores it instead of jumping to full
            // volume.
            this.volumeBeforeMute = player.getVolume();
            this.playerState.player.setVolume(0.0f);
        } else {
            player.setVolume(this.volumeBeforeMute);
        }
    }

    /**
     * Changes speed on the attached player only; the playbackRate field that loadPlaylistItem
     * passes on is not written here. Does nothing without a player.
     */
    public final void setPlaybackRate(float f) {
        MediaHandler exoPlayer = this.playerState;
        if (exoPlayer != null) {
            PlaybackParameters parameters = new PlaybackParameters(f);
            exoPlayer.player.setPlaybackParameters(parameters);
        }
    }

    /**
     * Does not reload by itself: it drops the player and sets the start to 0 so the next
     * loadPlaylistItem plays from the beginning. The order matters only in that releasePlayer
     * leaves startPositionMs untouched.
     */
    public final void restart() {
        releasePlayer(true);
        this.startPositionMs = 0L;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        if (timeline.isEmpty()) {
            return;
        }
        // Only the first window is read; multi-window timelines are handled as if window 0 were
        // the whole item.
        Timeline.Window window = new Timeline.Window();
        timeline.getWindow(0, window);
        // Windows without a known default position are ignored
        if (Util.usToMs(window.defaultPositionUs) <= -9223372036854775807L) {
            return;
        }
        this.windowDuration = Util.usToMs(window.durationUs);
        // For a live window the range starts at the window duration, otherwise at the default
        // position. Example: a live window of 180000000 us gives SeekRange(180, 180); a VOD item
        // with default position 0 and duration 600 s gives SeekRange(0, 600).
        long usToMs = window.isLive() ? Util.usToMs(window.durationUs) : Util.usToMs(window.defaultPositionUs);
        long usToMs2 = Util.usToMs(window.durationUs);
        this.seekRange = new SeekRange(usToMs / 1000L, usToMs2 / 1000L);
        // While an ad plays the content seekable range is not reported, so ad timelines do not
        // replace it.
        if (!isAdPlaying()) {
            double start = this.seekRange.start;
            this.playbackOutput.sendSeekableRange(this.playerId, 0L, start);
        }
        // Any manifest that is neither HLS nor DASH leaves the stream marked as not live.
        boolean z = false;
        if (manifest instanceof HlsManifest) {
            if (!((HlsManifest) manifest).mediaPlaylist.hasEndTag) {
                z = true;
            }
        } else if (manifest instanceof DashManifest) {
            z = ((DashManifest) manifest).dynamic;
        }
        this.isLive = z;
        // Example: a live window of 180000 ms is time-shifted and one of 60000 ms is not. Live
        // streams that are not time-shifted make getDuration return -1000.
        boolean z2 = z && this.windowDuration > 120000L;
        this.isTimeShifted = z2;
        if (z2 && this.timeShiftOffsetMs == -25000L) {
            // The offset is taken once, from the end of the seek range in seconds times 1000, so a
            // 180500 ms window gives 180000; the -25000 check keeps later timeline updates from
            // moving it.
            this.timeShiftOffsetMs = this.seekRange.end * 1000L;
        }
        // Emits the public SEEK_RANGE event on each qualifying change, again skipped during ads.
        if (!this.seekRangeSent && !isAdPlaying()) {
            this.playerDispatcher.emit(EventType.SEEK_RANGE, new PlaylistEvent(this.publicPlayerApi, this.seekRange));
        }
    }

    @Override
    public final void onPause() {
        // Clearing readyForPlay here keeps buffering states that follow a pause from being
        // reported until a READY state with the flag true sets it again.
        this.readyForPlay = false;
        this.paused = true;
    }

    @Override
    public final void clearVideoSurface() {
        // Only while the player controller's loaded flag is false. It records the selected video index, then
        // swaps in a placeholder surface.
        boolean z = app.playback.ExoPlaybackController.loaded;
        // The flag is static on the manager's class, so it is shared by all manager instances
        // rather than read from this playerManager.
        app.playback.ExoPlaybackController playerManager = this.playerManager;
        if (!z) {
            ToggleHelper toggleHelper = playerManager.displayController;
            MediaHandler playerState = toggleHelper.mediaHandler;
            if (playerState == null) {
                return;
            }
            // The pending flag and the current selected index for track type 0 are stored before
            // the surface swap so that apply() can act on them.
            toggleHelper.pendingResize = true;
            toggleHelper.pendingValue = playerState.getSelectedIndex(0);
            toggleHelper.mediaHandler.setSurface(PlaceholderSurface.newInstance(toggleHelper.context, false));
            toggleHelper.apply();
        }
    }

    @Override
    public final PlaybackController getPlaybackController() {
        return this.playerManager;
    }

    @Override
    public final synchronized long getDuration() {
        MediaHandler exoPlayer = this.playerState;
        if (exoPlayer != null) {
            if (this.isLive && !this.isTimeShifted) {
                return -1000L;
            } else if (this.isTimeShifted) {
                return exoPlayer.getDurationMs() * -1L;
            } else {
                return exoPlayer.getDurationMs();
            }
        }
        return 0L;
    }

    @Override
    public final void attachPlayer(MediaHandler template) {
        this.playerState = template;
        PlayerQueue queue = this.primaryQueue;
        if (template != null) {
            List messages = queue.messages;
            // Messages queued for the previous player are cancelled and dropped before the queue
            // is pointed at the new handler.
            for (PlayerMessage playerMessage : (List<PlayerMessage>) messages) {
                playerMessage.cancel();
            }
            messages.clear();
            queue.playerHolder = template;
        }
        MediaHandler playerState = this.playerState;
        this.playbackSession = new PlaybackSession(playerState, this.playbackOutput, this.eventReporter, this.stateSink, this.playerId, this.publicPlayerApi, this.playerTimeline);
        // This object and the queue observe state, timeline, cue and rate changes, and the new
        // session is both the listener's session and a state observer.
        playerState.listener.stateObservers.add(this);
        this.playerState.listener.timelineObservers.add(this);
        this.playerState.listener.timelineObservers.add(queue);
        this.playerState.listener.cueObservers.add(this);
        PlayerListener playerListener = this.playerState.listener;
        PlaybackSession session = playerListener.session = this.playbackSession;
        playerListener.stateObservers.add(session);
        this.playerState.listener.rateObservers.add(this);
        CaptionsController captionsSelector = this.captionsSelector;
        // The label carried into the new caption controller: the label of the previously selected
        // caption if its index is valid and it has one, otherwise the localized "off" text.
        String string = this.uiContext.context.getString(R.string.jwplayer_off);
        if (captionsSelector != null && captionsSelector.selectedIndex >= 0) {
            ArrayList arrayList = (ArrayList) captionsSelector.captions;
            int i2 = captionsSelector.selectedIndex;
            if (i2 < arrayList.size()) {
                String str = ((Caption) arrayList.get(i2)).label;
                if (str == null) {
                    str = string;
                }
                string = str;
            }
        }
        CaptionsController captionsSelector2 = this.captionsSelector;
        // A previous selection above 0 is announced as caption track 0 before the controller is
        // replaced; in the list onPlaybackStateChanged builds, index 0 is the "off" entry.
        if (captionsSelector2 != null && captionsSelector2.selectedIndex > 0) {
            ((CaptionsTrigger) captionsSelector2.trackListener).notifyCaptionTrackChanged(0);
        }
        // The carried label lets onPlaybackStateChanged select the caption with the same label on
        // the new player.
        this.captionsSelector = new CaptionsController(this.uiContext, this.playerState, this.errorHandler, this.captionsTrigger, string);
        Object lock = TrackSelectionHandler.excludedCodecs;
        // The mediaEventListener, if any, is given the same selector so track events from it reach
        // this handler.
        TrackSelectionHandler trackSelector = this.trackSelector = new TrackSelectionHandler(this.playerState, this.playbackOutput, this.playerId, this.captionsSelector, this.uiContext, this.mainHandler);
        MediaEventListener mediaEventListener = this.mediaEventListener;
        if (mediaEventListener != null) {
            mediaEventListener.trackHandler = trackSelector;
        }
        setMuted(this.config.muted);
        String playerId = this.playerId;
        PlaybackEventHandler output = this.playbackOutput;
        // Player ids and event names are wrapped in single quotes before dispatch; numbers, such
        // as the error code later on, are not.
        String quotedId = "\'" + playerId + "\'";
        ((PlayerEventBridge) output.target).dispatch("'startTimers'", quotedId);
    }

    @Override
    public final synchronized long getCurrentPositionMs() {
        MediaHandler exoPlayer = this.playerState;
        if (exoPlayer == null) {
            return 0L;
        }
        // For live or time-shifted streams the stored offset stands in for the player position, so
        // a live stream that is not time-shifted reports -25000 until an offset is set.
        double position = !this.isTimeShifted && !this.isLive ? exoPlayer.player.getCurrentPosition() : this.timeShiftOffsetMs;
        // Time-shifted example: duration 7200000 gives getDuration -7200000, and an offset of
        // 7200000 returns 0, the live edge. A 7200500 ms window gives an offset of 7200000 and
        // returns -500.
        return (long) (this.isTimeShifted && this.timeShiftOffsetMs > 0L ? getDuration() + this.timeShiftOffsetMs : position);
    }

    /**
     * Turns a seek target in seconds into milliseconds; negative values count back from the end.
     */
    public final long computeSeekPosition(float f) {
        long j = (long) (f * 1000.0F);
        long duration = getDuration();
        // Example for time-shifted with getDuration -7200000: f = -30 gives 7200000 - 30000 =
        // 7170000, and f = 5 gives 5000.
        if (this.isTimeShifted) {
            if (j >= 0) {
                return j;
            }
            return Math.abs(duration) + j;
        } else if (j < 0) {
            return duration + j;
        } else {
            return Math.min(j, duration);
        }
    }

    /**
     * Builds one AppServiceHelper per cue and emits the list as CAPTION_TEXT on both dispatchers;
     * an empty cue group still emits an empty list.
     */
    public final void onCaptionCues(CueGroup cueBatch) {
        List cues = cueBatch.cues;
        ArrayList list = new ArrayList<>();
        for (Cue cueEntry : (List<Cue>) cues) {
            Object instance = AppServiceHelper.instance;
            CharSequence text = cueEntry.text;
            list.add(new AppServiceHelper(20));
        }
        ConnectionEventKind kind = ConnectionEventKind.CAPTION_TEXT;
        this.primaryDispatcher.emit(kind, new ConnectionErrorEvent(this.publicPlayerApi, list));
        this.secondaryDispatcher.emit(kind, new ConnectionErrorEvent(this.publicPlayerApi, list));
    }

    /**
     * The flag z is passed through to loadMedia as is: error retries pass false, and the
     * behind-live-window reload passes true.
     */
    public final void loadPlaylistItem(boolean z) {
        String str = this.mediaUrl;
        int i = this.itemIndex;
        long j = this.startPositionMs;
        // State 3 goes out before the load starts, and this object becomes a manager listener
        // until releasePlayer removes it.
        this.playbackOutput.sendPlayerState(3, this.playerId);
        this.playerManager.listeners.add(this);
        this.playerManager.loadMedia(str, z, j, true, i, this.playlistItem, this.playbackRate, this.audioTracks, isAdPlaying());
    }

    @Override
    public final void onEvent(PlayerEvent playerApi) {
        // The stored API is what SEEK_RANGE and CAPTION_TEXT events carry, so events sent before
        // this call carry null.
        this.publicPlayerApi = (PlayerController) playerApi;
    }

    @Override
    public final void onDestroy() {
        destroy();
    }

    /**
     * Resets the live-window state before the manager releases the player, so the next timeline
     * change derives isLive, isTimeShifted and the time-shift offset again.
     */
    public final void releasePlayer(boolean z) {
        this.isTimeShifted = false;
        this.isLive = false;
        this.windowDuration = 0L;
        this.timeShiftOffsetMs = -25000L;
        this.playerManager.releasePlayer(z);
        this.playerManager.listeners.remove(this);
        MediaHandler playerState = this.playerState;
        // Without an attached handler only the manager-side release and the listener removal run.
        if (playerState != null) {
            playerState.listener.rateObservers.remove(this);
            this.playerState.listener.stateObservers.remove(this);
            this.playerState.listener.cueObservers.remove(this);
            this.playerState.listener.stateObservers.remove(this.playbackSession);
            this.playerState.listener.timelineObservers.remove(this);
            this.playerState.listener.session = null;
            this.playerState = null;
        }
        // Forces onVideoSizeChanged to rebuild the audio track list after the next load.
        this.selectedAudioGroup = null;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        MediaHandler exoPlayer = this.playerState;
        if (exoPlayer != null) {
            ArrayList tracks3 = exoPlayer.getTracks(0);
            int selectedIndex = exoPlayer.selectedIndex;
            Format format = exoPlayer.player.getVideoFormat();
            String str;
            // Audio group of the first HLS variant that names one
            findGroup: {
                if (format != null) {
                    Metadata metadata = format.metadata;
                    if (metadata != null) {
                        if (metadata.length() > 0) {
                            entryLoop: for (int i = 0; i < metadata.length(); i++) {
                                Metadata.Entry entry = metadata.get(i);
                                if (entry instanceof HlsTrackMetadataEntry) {
                                    Iterator<HlsTrackMetadataEntry.VariantInfo> iterator = ((HlsTrackMetadataEntry) entry).variantInfos.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            continue entryLoop;
                                        }
                                        str = iterator.next().audioGroupId;
                                    } while (str == null);
                                    break findGroup;
                                }
                            }
                        }
                    }
                }
                str = "";
            }
            // The audio list is rebuilt only when the group changes.
            if (!str.equals(this.selectedAudioGroup)) {
                this.selectedAudioGroup = str;
                TrackSelectionHandler trackSelectionHandler = this.trackSelector;
                ArrayList trackArray = trackSelectionHandler.host.getTracks(1);
                trackSelectionHandler.retryCount = 0;
                // With a named group, a format is kept when its HLS entry's group id equals it or
                // when it has no metadata at all; formats with empty metadata are dropped.
                // Example: group "a1" and formats A (group a1), B (group a2) and C (no metadata)
                // give [A, C].
                if (!str.isEmpty() || trackArray.size() <= 0) {
                    ArrayList audioTracks = new ArrayList<>();
                    formatLoop: for (Format format2 : (ArrayList<Format>) trackArray) {
                        Metadata metadata2 = format2.metadata;
                        if (metadata2 != null && metadata2.length() > 0) {
                            int i = 0;
                            while (true) {
                                Metadata entryArray2 = format2.metadata;
                                if (i >= entryArray2.length()) {
                                    continue formatLoop;
                                }
                                Metadata.Entry entry3 = entryArray2.get(i);
                                if (entry3 instanceof HlsTrackMetadataEntry) {
                                    String groupId2 = ((HlsTrackMetadataEntry) entry3).groupId;
                                    if (groupId2 != null && groupId2.equals(str)) {
                                        audioTracks.add(format2);
                                    }
                                }
                                i++;
                            }
                        }
                        if (metadata2 == null) {
                            audioTracks.add(format2);
                        }
                    }
                    trackSelectionHandler.updateAudioTracks(audioTracks);
                } else {
                    trackSelectionHandler.updateAudioTracks(trackArray);
                }
            }
            // Looks for the listed video track whose width, height and bitrate match the playing format,
            // with the peak bitrate falling back to the average bitrate when it is 0 or less. These are the same values
            // QualityLevel.Builder receives as width, height and bitrate. Only a match at an index
            // other than the current selection updates it and reports an "AUTO" quality, and the
            // loop stops at the first such match.
            for (int i2 = 0; i2 < tracks3.size(); i2++) {
                Format format3 = (Format) tracks3.get(i2);
                boolean z2 = selectedIndex != i2;
                if (format != null && format3.height == format.height && format3.width == format.width) {
                    int i3 = format3.peakBitrate;
                    if (i3 <= 0) {
                        i3 = format3.averageBitrate;
                    }
                    int i4 = format.peakBitrate;
                    if (i4 <= 0) {
                        i4 = format.averageBitrate;
                    }
                    if (i3 == i4 && z2) {
                        exoPlayer.selectedIndex = i2;
                        // The index is stored even when no matching quality level is found, in
                        // which case no visual-quality event is sent.
                        QualityLevel findQualityLevel = this.trackSelector.findQualityLevel(format);
                        if (findQualityLevel != null) {
                            TrackSelectionHandler trackSelectionHandler = this.trackSelector;
                            trackSelectionHandler.eventSender.sendVisualQuality(trackSelectionHandler.playerId, true, findQualityLevel, "AUTO");
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onRenderedFirstFrame() {}

    public final void destroy() {
        // The time-update task is removed after release so no further time ticks are posted for
        // this player.
        releasePlayer(true);
        TimeUpdater timeUpdater = this.timeUpdater;
        timeUpdater.handler.removeCallbacks(timeUpdater.updateTask);
    }

    @Override
    public final void setSubtitlesTrack(int subtitleIndex) {
        // Ignored until attachPlayer has created the track selector.
        TrackSelectionHandler trackSelectionHandler = this.trackSelector;
        if (trackSelectionHandler != null) {
            trackSelectionHandler.selectTrack(2, subtitleIndex);
        }
    }

    @Override
    public final void onPlayerError(Exception exception) {
        exception.printStackTrace();
        int attempts = this.retryCount;
        boolean behindLiveWindow = false;
        // Secure decoder and codec failures are retried up to three times from the last position
        retry: {
            // Once three retries have been spent, every error goes on to the behind-live-window
            // check and the error report.
            if (attempts < 3) {
                boolean isPlaybackException = exception instanceof ExoPlaybackException;
                boolean secureDecoderRequired;
                rendererCheck: {
                    if (isPlaybackException) {
                        ExoPlaybackException playbackException = (ExoPlaybackException) exception;
                        // ExoPlaybackException type 1 is a renderer error. Its cause chain is
                        // searched for the first decoder initialization failure, whose
                        // secureDecoderRequired value decides the case.
                        if (playbackException.type == 1) {
                            for (Throwable rendererException = playbackException.getRendererException(); rendererException != null; rendererException = rendererException.getCause()) {
                                if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                                    secureDecoderRequired = ((MediaCodecRenderer.DecoderInitializationException) rendererException).secureDecoderRequired;
                                    break rendererCheck;
                                }
                            }
                        }
                    }
                    secureDecoderRequired = false;
                }
                if (!secureDecoderRequired) {
                    boolean codecFailure;
                    codecCheck: {
                        if (isPlaybackException) {
                            ExoPlaybackException playbackException = (ExoPlaybackException) exception;
                            // Type 2 is an unexpected error; any MediaCodec.CodecException in its
                            // cause chain counts as a codec failure.
                            if (playbackException.type == 2) {
                                for (Throwable unexpectedException = playbackException.getUnexpectedException(); unexpectedException != null; unexpectedException = unexpectedException.getCause()) {
                                    if (unexpectedException instanceof MediaCodec.CodecException) {
                                        codecFailure = true;
                                        break codecCheck;
                                    }
                                }
                            }
                        }
                        codecFailure = false;
                    }
                    if (!codecFailure) {
                        break retry;
                    }
                }
                this.retryCount++;
                double position = this.config.position;
                releasePlayer(true);
                // The saved position is in seconds and is truncated before scaling: 12.7 becomes
                // 12000 ms.
                this.startPositionMs = (long) position * 1000L;
                // This reload path returns without reporting an error; retryCount only goes back
                // to 0 when a READY state arrives with the flag true.
                loadPlaylistItem(false);
                return;
            }
        }
        if (exception instanceof ExoPlaybackException) {
            ExoPlaybackException playbackException = (ExoPlaybackException) exception;
            // Type 0 is a source error; a BehindLiveWindowException anywhere in its cause chain
            // triggers a reload from the live edge that does not use up a retry.
            if (playbackException.type == 0) {
                for (Throwable sourceException = playbackException.getSourceException(); sourceException != null; sourceException = sourceException.getCause()) {
                    if (sourceException instanceof BehindLiveWindowException) {
                        behindLiveWindow = true;
                        break;
                    }
                }
            }
        }
        if (behindLiveWindow) {
            MediaHandler playerState = this.playerState;
            // The current surface is set on the player again before release, then the item is
            // loaded with the flag true.
            playerState.player.setVideoSurface(playerState.surface);
            releasePlayer(true);
            loadPlaylistItem(true);
            return;
        }
        HashMap mapping = ErrorTypeMapping.errorTypeByException;
        // Fallback code when the exception's class is not in the mapping.
        PlayerErrorCode errorCode = new PlayerErrorCode(270100, 6);
        Throwable cause;
        // Unwraps nested ExoPlaybackExceptions until it reaches a cause of another type or one
        // with no cause; the lookup then uses that exact class, so subclasses of a mapped class do
        // not match.
        for (cause = exception; cause.getCause() != null && cause instanceof ExoPlaybackException; cause = cause.getCause()) {}
        PlayerErrorType errorType = (PlayerErrorType) mapping.get(cause.getClass());
        if (errorType != null) {
            // Cases are numbered in PlayerErrorType's order, from 1.
            switch (errorType.ordinal() + 1) {
                case 1:
                    errorCode = new PlayerErrorCode(271000, 6);
                    break;
                case 2:
                    {
                        // Adds the HTTP status to the base code, for example 404 gives 271404. The
                        // cast assumes the mapping pairs this constant with that exception class,
                        // and case 9 likewise assumes a DecoderInitializationException.
                        int code = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode + 271000;
                        errorCode = new PlayerErrorCode(code, 6);
                        break;
                    }
                case 3:
                    errorCode = new PlayerErrorCode(271010, 6);
                    break;
                case 4:
                    errorCode = new PlayerErrorCode(271020, 6);
                    break;
                case 5:
                    errorCode = new PlayerErrorCode(271710, 6);
                    break;
                case 6:
                    errorCode = new PlayerErrorCode(271720, 6);
                    break;
                case 7:
                    errorCode = new PlayerErrorCode(271730, 6);
                    break;
                case 8:
                    errorCode = new PlayerErrorCode(271740, 6);
                    break;
                case 9:
                    // A decoder failure with no codec info gets category 3 instead of 6.
                    if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                        errorCode = new PlayerErrorCode(272002, 3);
                        break;
                    }
                    errorCode = new PlayerErrorCode(272001, 6);
                    break;
                case 10:
                    errorCode = new PlayerErrorCode(272003, 6);
                    break;
                case 11:
                    errorCode = new PlayerErrorCode(274100, 6);
                    break;
                case 12:
                    errorCode = new PlayerErrorCode(276005, 5);
                    break;
                case 13:
                    errorCode = new PlayerErrorCode(276001, 5);
                    break;
                case 14:
                    errorCode = new PlayerErrorCode(276002, 5);
                    break;
                case 15:
                    errorCode = new PlayerErrorCode(276003, 5);
                    break;
                case 16:
                    errorCode = new PlayerErrorCode(276004, 5);
                    break;
                case 17:
                    errorCode = new PlayerErrorCode(274101, 6);
                    break;
                case 18:
                    errorCode = new PlayerErrorCode(274102, 6);
                    break;
                case 19:
                    errorCode = new PlayerErrorCode(274103, 6);
                    break;
                case 20:
                    errorCode = new PlayerErrorCode(274104, 6);
                    break;
                case 21:
                    errorCode = new PlayerErrorCode(274105, 6);
                    break;
                case 22:
                    errorCode = new PlayerErrorCode(270101, 6);
                    break;
                case 23:
                    errorCode = new PlayerErrorCode(270000, 6);
                    break;
                case 24:
                    errorCode = new PlayerErrorCode(270001, 6);
                    break;
                case 25:
                    errorCode = new PlayerErrorCode(270100, 6);
                    break;
                case 26:
                    errorCode = new PlayerErrorCode(274300, 6);
                    break;
                case 27:
                    errorCode = new PlayerErrorCode(373100, 6);
                    break;
                case 28:
                    errorCode = new PlayerErrorCode(274200, 6);
                    break;
                case 29:
                    errorCode = new PlayerErrorCode(274201, 6);
                    break;
                case 30:
                    errorCode = new PlayerErrorCode(274202, 4);
                    break;
                case 31:
                    errorCode = new PlayerErrorCode(274600, 4);
                    break;
                case 32:
                    errorCode = new PlayerErrorCode(274000, 1);
                    break;
                case 33:
                    errorCode = new PlayerErrorCode(274002, 3);
                    break;
                case 34:
                    errorCode = new PlayerErrorCode(270102, 6);
                    break;
                default:
                    break;
            }
        }
        String playerId = this.playerId;
        TopHeaderHandler errorRegistry = this.errorHandler.errorRegistry;
        ((HashMap) errorRegistry.entries).put(errorRegistry.nextId, exception);
        int errorId = errorRegistry.nextId++;
        PlaybackEventHandler output = this.playbackOutput;
        String quotedId = "\'" + playerId + "\'";
        String category;
        // Categories 1 to 6 become the event's category name; any other value throws a
        // NullPointerException, which is why each code built above uses a category in that range.
        switch (errorCode.category) {
            case 1:
                category = "badConnection";
                break;
            case 2:
                category = "cantLoadPlayer";
                break;
            case 3:
                category = "cantPlayVideo";
                break;
            case 4:
                category = "liveStreamDown";
                break;
            case 5:
                category = "protectedContent";
                break;
            case 6:
                category = "technicalError";
                break;
            default:
                throw null;
        }
        String quotedCategory = "\'" + category + "\'";
        String code = String.valueOf(errorCode.code);
        String quotedErrorId = "\'" + String.valueOf(errorId) + "\'";
        ((PlayerEventBridge) output.target).dispatch("'error'", quotedId, quotedCategory, code, quotedErrorId);
        // The error is also recorded on the TTFF span after the event is sent.
        this.spanLookup.span.recordError(exception);
    }

    public final int getBufferedPercentage() {
        MediaHandler playerState = this.playerState;
        if (playerState != null) {
            return playerState.player.getBufferedPercentage();
        }
        return 0;
    }

    /**
     * True only when there is at least one audio track and neither video nor subtitle tracks;
     * false without a player.
     */
    public final boolean isAudioOnlyWithoutSubtitles() {
        MediaHandler playerState = this.playerState;
        if (playerState == null) {
            return false;
        }
        ArrayList audioTrackList = playerState.getTracks(1);
        ArrayList videoTrackList = this.playerState.getTracks(0);
        ArrayList subtitleTrackList = this.playerState.getTracks(2);
        return !audioTrackList.isEmpty() && videoTrackList.isEmpty() && subtitleTrackList.isEmpty();
    }

    /**
     * Same as isAudioOnlyWithoutSubtitles but ignores subtitle tracks.
     */
    public final boolean isAudioOnly() {
        MediaHandler playerState = this.playerState;
        if (playerState == null) {
            return false;
        }
        ArrayList audioTrackList = playerState.getTracks(1);
        ArrayList videoTrackList = this.playerState.getTracks(0);
        return !audioTrackList.isEmpty() && videoTrackList.isEmpty();
    }

    /** Video tracks and no audio track (TimeUpdater restarts its time loop after an ad break only then). */
    public final boolean isVideoOnly() {
        MediaHandler playerState = this.playerState;
        if (playerState == null) {
            return false;
        }
        ArrayList audioTrackList = playerState.getTracks(1);
        ArrayList videoTrackList = this.playerState.getTracks(0);
        return !videoTrackList.isEmpty() && audioTrackList.isEmpty();
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState, boolean z) {
        MediaHandler exoPlayer = this.playerState;
        // The live player's state, with 1 standing in when no player is attached, decides the time
        // dispatch below, while the playbackState argument decides which event branch runs.
        int playbackState2 = exoPlayer == null ? 1 : exoPlayer.player.getPlaybackState();
        TimeUpdater timeUpdater = this.timeUpdater;
        if (!z) {
            // A false flag stops the periodic time updates; a READY player that will play gets one
            // time dispatch right away.
            timeUpdater.handler.removeCallbacks(timeUpdater.updateTask);
        }
        if (this.playerState.player.getPlayWhenReady() && playbackState2 == 3) {
            timeUpdater.dispatchTime();
        }
        PlaybackEventHandler playbackOutput = this.playbackOutput;
        PlayerTimeline playerTimeline = this.playerTimeline;
        // State 3 is READY in the player library's numbering; 2 is buffering and 4 is ended, and
        // other states do nothing here.
        if (playbackState == 3) {
            reportSeek();
            int i = this.config.state;
            // When the configured state is 4 or 2 and the flag is false, state 2 is sent.
            if ((i == 4 || i == 2) && !z) {
                playbackOutput.sendPlayerState(2, this.playerId);
            }
            String str = this.playerId;
            // 'itemLoaded' is sent on the first READY state only, since the flag is not cleared
            // here.
            if (!this.itemLoaded) {
                this.itemLoaded = true;
                String quotedId = "\'" + str + "\'";
                ((PlayerEventBridge) playbackOutput.target).dispatch("'itemLoaded'", quotedId);
            }
            if (z) {
                // Reaching READY with the flag true restores the error retry budget and releases
                // timeline events that were held until the player was ready, in the order they
                // were queued.
                this.retryCount = 0;
                playerTimeline.ready = true;
                for (PendingEvent pendingEvent : (ArrayList<PendingEvent>) playerTimeline.pendingEvents) {
                    playerTimeline.dispatchPending(pendingEvent);
                }
                playerTimeline.pendingEvents.clear();
                TtffTracker tracker = this.spanLookup;
                // The first-frame time is computed only once per tracker. Example: raw mark at
                // 5000 and an exclusion mark at 1000 lasting 2500 give an exclusion end of 3500
                // and an "sff" of 1500; without an exclusion mark the end is 0.
                if (!tracker.recorded) {
                    TtffState span = tracker.span;
                    span.mark("raw-ttff");
                    HashMap marks = span.marks;
                    TtffSample ttffSample = (TtffSample) marks.get("raw-ttff");
                    TtffSample ttffSample2 = (TtffSample) marks.get("ima-ttff-exclusion");
                    long end = ttffSample2 != null ? ttffSample2.timestamp + ttffSample2.duration : 0L;
                    SystemClock.elapsedRealtime();
                    HashMap map = new HashMap<>();
                    map.put("sff", Long.toString((ttffSample != null ? ttffSample.timestamp : 0L) - end));
                    HashMap flags = span.flags;
                    if ((flags.get("ss") == null || !(Boolean) flags.get("ss")) && !TextUtils.isEmpty(span.id)) {
                        map.put("id", span.id);
                    }
                    tracker.recorded = true;
                }
                TrackSelectionHandler trackSelectionHandler = this.trackSelector;
                MediaHandler exoPlayer2 = this.playerState;
                trackSelectionHandler.host = exoPlayer2;
                // Track and caption lists are built once per selector; the selecting flag set at
                // the end prevents a rebuild on later READY states.
                if (!trackSelectionHandler.selecting) {
                    ArrayList videoTrackList = exoPlayer2.getTracks(0);
                    ArrayList audioTrackList = exoPlayer2.getTracks(1);
                    ArrayList subtitleTrackList = exoPlayer2.getTracks(2);
                    if (videoTrackList.size() > 0 || audioTrackList.size() > 0) {
                        boolean empty = videoTrackList.isEmpty();
                        PlaybackEventHandler eventSender = trackSelectionHandler.eventSender;
                        String handlerPlayerId = trackSelectionHandler.playerId;
                        initialQuality: {
                            if (!empty) {
                                ArrayList qualityLevels2 = new ArrayList<>();
                                // An "Auto" level is listed only when there is more than one video
                                // track; it has no width, height, bitrate or index.
                                if (videoTrackList.size() > 1) {
                                    QualityLevel.Builder builder2 = new QualityLevel.Builder();
                                    builder2.label = trackSelectionHandler.autoLabel;
                                    qualityLevels2.add(new QualityLevel(builder2));
                                }
                                for (int i2 = 0; i2 < videoTrackList.size(); i2++) {
                                    Format videoTrackFormat = (Format) videoTrackList.get(i2);
                                    // Trick-play formats (role flag 0x4000) get no quality level,
                                    // though their index in the track list is still used.
                                    if ((videoTrackFormat.roleFlags & 0x4000) == 0) {
                                        int i3 = videoTrackFormat.peakBitrate;
                                        if (i3 <= 0) {
                                            i3 = videoTrackFormat.averageBitrate;
                                        }
                                        QualityLevel.Builder builder3 = new QualityLevel.Builder();
                                        builder3.width = videoTrackFormat.width;
                                        builder3.height = videoTrackFormat.height;
                                        builder3.bitrate = i3;
                                        builder3.index = i2;
                                        qualityLevels2.add(new QualityLevel(builder3));
                                    }
                                }
                                // The natural order of QualityLevel is reversed, then positions 0,
                                // 1, 2 ... are assigned in that final order. Example: three
                                // regular video tracks and Auto give four levels at positions 0 to
                                // 3.
                                Collections.sort(qualityLevels2);
                                Collections.reverse(qualityLevels2);
                                LinkedList linkedList = trackSelectionHandler.qualityLevels;
                                linkedList.clear();
                                for (int i4 = 0; i4 < qualityLevels2.size(); i4++) {
                                    QualityLevel.Builder builder4 = new QualityLevel.Builder((QualityLevel) qualityLevels2.get(i4));
                                    builder4.position = i4;
                                    linkedList.add(new QualityLevel(builder4));
                                }
                                int selectedIndex2 = trackSelectionHandler.host.getSelectedIndex(0);
                                int[] selectedIndices = trackSelectionHandler.selectedIndexes;
                                selectedIndices[0] = selectedIndex2;
                                JSONArray jSONArray = QualityFormatter.toJson(linkedList);
                                String quotedHandlerId = "\'" + handlerPlayerId + "\'";
                                String levels = jSONArray.toString();
                                ((PlayerEventBridge) eventSender.target).dispatch("'qualityLevels'", quotedHandlerId, levels, "0");
                                int initialIndex = selectedIndices[0];
                                // The player's initial video selection is reported when it is a
                                // valid index; a negative index or a missing video list falls
                                // through to the zero-sized level labelled "0", and an index past
                                // the end also logs an error.
                                if (initialIndex >= 0) {
                                    if (initialIndex < videoTrackList.size()) {
                                        eventSender.sendVisualQuality(handlerPlayerId, true, trackSelectionHandler.findQualityLevel((Format) videoTrackList.get(selectedIndices[0])), "initial choice");
                                        break initialQuality;
                                    }
                                    Log.e("TrackSelector", "Expected ExoPlayer initial track was not available. Defaulting");
                                }
                            }
                            QualityLevel.Builder builder5 = new QualityLevel.Builder();
                            builder5.width = 0;
                            builder5.height = 0;
                            builder5.bitrate = 0;
                            builder5.label = "0";
                            eventSender.sendVisualQuality(handlerPlayerId, true, new QualityLevel(builder5), "initial choice");
                        }
                        // Audio-only items get their audio list straight away, since no video size
                        // change will arrive to build it.
                        if (videoTrackList.size() == 0) {
                            trackSelectionHandler.retryCount = 0;
                            trackSelectionHandler.updateAudioTracks(audioTrackList);
                        }
                        CaptionsController captionsSelector = trackSelectionHandler.captionsController;
                        ((MediaHandler) captionsSelector.mediaHandler).captionsLoaded = false;
                        ViewContext viewContext = (ViewContext) captionsSelector.viewContext;
                        String string = viewContext.context.getString(R.string.jwplayer_off);
                        String string2 = viewContext.context.getString(R.string.jwplayer_unknown_cc);
                        String currentLabel = (String) captionsSelector.label;
                        // A carried label other than "off" means the user's earlier choice wins
                        // over tracks flagged as default.
                        boolean hasSelectedLabel = currentLabel != null && !currentLabel.equals(string);
                        int trackIndex = 0;
                        int defaultCount = 0;
                        ArrayList captionList;
                        while (true) {
                            int size = subtitleTrackList.size();
                            captionList = (ArrayList) captionsSelector.captions;
                            if (trackIndex >= size) {
                                break;
                            }
                            Format subtitleFormat = (Format) subtitleTrackList.get(trackIndex);
                            Caption track = null;
                            if (subtitleFormat != null && subtitleFormat.sampleMimeType != null) {
                                String formatId = subtitleFormat.id;
                                // Sideloaded tracks carry their caption as JSON after the prefix
                                if (formatId != null ? formatId.startsWith("SIDELOADED") : false) {
                                    // Everything after the 10-character "SIDELOADED" prefix is
                                    // parsed as caption JSON; a parse failure leaves the track
                                    // null, so it is skipped, and a caption without a label gets
                                    // the unknown-captions text.
                                    String json = formatId.substring(10);
                                    try {
                                        Caption parsed = com.jwplayer.api.b.a.h_2.c(new JSONObject(json));
                                        if (parsed.label == null) {
                                            Caption.Builder builder = new Caption.Builder(parsed);
                                            builder.label = string2;
                                            parsed = new Caption(builder);
                                        }
                                        track = parsed;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    String languageName = LanguageLabels.labelFor(subtitleFormat.language, string2);
                                    String displayLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                                    String label = subtitleFormat.label;
                                    if (label == null) {
                                        label = languageName;
                                    }
                                    // When the id holds a colon, the text between the first and
                                    // second colon replaces the label if it contains it. Example:
                                    // id "1:English (CC)" with label "English" gives "English
                                    // (CC)".
                                    if (formatId != null && formatId.contains(":")) {
                                        String idLabel = formatId.split(":")[1];
                                        if (idLabel.contains(label)) {
                                            label = idLabel;
                                        }
                                    }
                                    int selectionFlags = subtitleFormat.selectionFlags;
                                    // With the auto-select flag (4) set, a track is default only
                                    // when its language label equals the device language's English
                                    // display name; otherwise the default flag (1) decides.
                                    boolean isDefault = (selectionFlags & 4) != 0 ? displayLanguage.equals(languageName) : (selectionFlags & 1) != 0;
                                    Caption.Builder builder = new Caption.Builder();
                                    builder.isDefault = isDefault;
                                    builder.kind = CaptionType.CAPTIONS;
                                    builder.file = formatId;
                                    builder.label = label;
                                    track = new Caption(builder);
                                }
                            }
                            // Duplicates by Caption equality and forced tracks are left out of the
                            // list.
                            if (track != null && !captionList.contains(track)) {
                                Boolean viewer = track.forced;
                                if (viewer != null ? !viewer.booleanValue() : true) {
                                    Boolean defaultFlag = track.isDefault;
                                    boolean z5;
                                    if (defaultFlag != null) {
                                        z5 = defaultFlag;
                                    } else {
                                        z5 = false;
                                    }
                                    boolean z6 = ((String) captionsSelector.label).equals(track.label);
                                    if (subtitleFormat != null) {
                                        String sampleMimeType = subtitleFormat.sampleMimeType;
                                        if (sampleMimeType != null && !sampleMimeType.equals("application/cea-608")) {
                                            sampleMimeType.equals("application/cea-708");
                                        }
                                    }
                                    if (z5) {
                                        defaultCount++;
                                    }
                                    // The first accepted track puts an "off" entry at index 0, so
                                    // real captions start at index 1 and an empty subtitle list
                                    // leaves the caption list empty.
                                    if (captionList.isEmpty()) {
                                        Caption.Builder offBuilder = new Caption.Builder();
                                        offBuilder.file = "off";
                                        offBuilder.kind = CaptionType.CAPTIONS;
                                        offBuilder.label = string;
                                        offBuilder.isDefault = Boolean.FALSE;
                                        captionList.add(new Caption(offBuilder));
                                    }
                                    captionList.add(track);
                                    int i7 = captionList.size() - 1;
                                    Integer sourceIndex = trackIndex;
                                    // Maps the caption's list index to the subtitle track index,
                                    // for example the first caption at list index 1 to track 0.
                                    captionsSelector.trackIds.put(i7, sourceIndex);
                                    // A later match overrides an earlier one, so with several
                                    // defaults the last one is selected.
                                    if (hasSelectedLabel && z6 || !hasSelectedLabel && z5) {
                                        captionsSelector.selectedIndex = i7;
                                        captionsSelector.selectedTrackId = trackIndex;
                                    }
                                }
                            }
                            trackIndex++;
                        }
                        CaptionsTrigger captionsTrigger = (CaptionsTrigger) captionsSelector.trackListener;
                        if (defaultCount > 0) {
                            captionsTrigger.notifyCaptionTrackChanged(captionsSelector.selectedIndex);
                        }
                        // More than one default only produces a reported error; the selection made
                        // above stands.
                        if (defaultCount > 1) {
                            ((ErrorHandler) captionsSelector.errorHandler).reportError(386603, "More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.");
                        }
                        // The caption list is announced only when it holds more than the "off"
                        // entry.
                        if (captionList.size() > 1) {
                            int selectedTrack = captionsSelector.selectedIndex;
                            JSONObject jSONObject = new JSONObject();
                            try {
                                jSONObject.put("tracks", com.jwplayer.api.b.a.h_2.b(captionList));
                                jSONObject.put("track", selectedTrack);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String script = "playerInstance.".concat("trigger('captionsList', " + jSONObject.toString() + ");");
                            Feature[] params = new Feature[0];
                            captionsTrigger.playerBridge.executeScript(script, true, params);
                        }
                        int i8 = captionsSelector.selectedTrackId;
                        MediaHandler selectorPlayer = (MediaHandler) captionsSelector.mediaHandler;
                        // The player's subtitle selection is set to the chosen track id whatever
                        // it is, and captions count as loaded only when that id is not -1.
                        selectorPlayer.setSelection(2, i8);
                        if (captionsSelector.selectedTrackId != -1) {
                            selectorPlayer.captionsLoaded = true;
                        }
                        trackSelectionHandler.selecting = true;
                    }
                }
                playbackOutput.sendPlayerState(1, this.playerId);
            }
            // readyForPlay becomes true on a READY state with the flag true and otherwise keeps
            // its value.
            this.readyForPlay = z || this.readyForPlay;
            return;
        } else if (playbackState == 2 && this.readyForPlay && !isAdPlaying()) {
            playbackOutput.sendPlayerState(4, this.playerId);
            return;
        }
        if (playbackState != 4) {
            return;
        }
        // On the ended state a pending seek is reported first, then state 6 is sent and the
        // timeline and time updates stop.
        reportSeek();
        playbackOutput.sendPlayerState(6, this.playerId);
        playerTimeline.stop();
        timeUpdater.handler.removeCallbacks(timeUpdater.updateTask);
    }

    /**
     * Synchronized so readers on other threads see the flag consistently with the duration and
     * position getters.
     */
    public final synchronized boolean isAdPlaying() {
        return this.adPlaying;
    }

    public final void reportSeek() {
        if (!this.seekPending) {
            return;
        }
        // The flag is cleared before the event is sent, so each seek yields one 'seeked' event.
        // The position goes out in seconds with fractions, for example 12345 ms becomes "12.345".
        this.seekPending = false;
        double currentPositionMs2 = getCurrentPositionMs() / 1000.0;
        String playerId = this.playerId;
        PlaybackEventHandler output = this.playbackOutput;
        String quotedId = "\'" + playerId + "\'";
        String position = String.valueOf(currentPositionMs2);
        ((PlayerEventBridge) output.target).dispatch("'seeked'", quotedId, position);
    }

    @Override
    public final void onResume() {
        this.paused = false;
        ArrayList pendingRunnables = this.pendingRunnables;
        if (!pendingRunnables.isEmpty()) {
            // Only the most recently added runnable is posted to the main handler; earlier ones
            // are dropped when the list is cleared.
            Runnable runnable = (Runnable) pendingRunnables.get(pendingRunnables.size() - 1);
            this.mainHandler.post(runnable);
            pendingRunnables.clear();
        }
    }
}
