/*
 * Runs the end-of-clip next-up prompt and the related-feed overlay. setup loads the localized
 * strings and registers this presenter with the feed controller and four event sources. The
 * callbacks then fill the LiveData holders. onClipEnd reads the RelatedConfig mode and delay, and
 * either starts a countdown, advances at once, or shows the overlay. setActive decides whether
 * plugins are visible and reports show and hide to the PlayerBridge. The lifecycle order is setup,
 * events, detach, release: the callbacks need setup's strings and initial Boolean values, and
 * release nulls the collaborators they use.
 */
package app.playback.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import tracking.ConfirmListener;
import app.core.MiscDispatcher;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.MuteStateFilter;
import app.event.dispatch.PlaybackEventRouter;
import eventtypes.ConnectionState;
import eventtypes.EventCategory;
import eventtypes.LoadMode;
import eventtypes.SeverityLevel;
import helpers.PlayerHelper;
import app.model.ItemList;
import jsbridge.PlayerBridge;
import app.related.PlayerScriptBridge;
import app.related.RelatedFeedController;
import app.related.RelatedListener;
import app.ui.ViewContext;
import app.widget.VisibilityUtil;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.common.R;

import events.ItemChangeEvent;
import events.MuteEvent;
import events.PageChangeEvent;
import events.SpeedEvent;
import events.TextChangeEvent;

import listeners.AudioListener;
import listeners.ClipListener;
import listeners.ItemListener;
import listeners.PlayListener;
import listeners.PlaylistListener;
import listeners.TrackListener;

import player.host.PlayerHost;
import player.host.PlayerState;

import tasks.PostedRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives the next-up and related-feed overlay from playlist, play, feed and MuteEvent events,
 * keeping its state in MutableLiveData holders.
 */
public final class NextUpPresenter extends ControlComponent implements TrackListener, PlayListener, ClipListener, PlaylistListener, ItemListener, AudioListener, RelatedListener {
    /**
     * Main-looper handler on which countdownRunnable is posted and from which hideNextUp and
     * release remove it.
     */
    public final Handler handler;
    public PlayerHost playlistState;
    public PlayerState playerConfigState;
    public String nextUpText;
    public String countdownFormat;
    public EventDispatcher eventBus;
    public MuteStateFilter playerEvents;
    public PlaybackEventRouter stateEvents;
    public EventDispatcher visibilityEvents;
    public MiscDispatcher playlistStore;
    public ViewContext playlistController;
    public final ArrayList plugins;
    public RelatedFeedController feedPlugin;
    public ArrayList feedItems;
    /**
     * Player state captured from playerConfigState when the overlay becomes visible; setActive
     * compares it against the current state on hide.
     */
    public int state;
    public int nextUpSeconds;
    /**
     * Seconds of the running countdown; passed to feed reports and to playRelatedItem, and stays 0
     * until onClipEnd sets a positive delay.
     */
    public int countdownSeconds = 0;
    /**
     * Written only by onAudio from MuteEvent.muted and passed as the fullscreen argument of feed
     * reports.
     */
    public boolean isFullscreen = false;
    /**
     * Null until onClipEnd runs with a config; setActive treats null as "follow visible".
     */
    public Boolean autoAdvanceEnabled = null;
    public final MutableLiveData playlistLive = new MutableLiveData();
    /**
     * Starts FALSE so the prompt is disabled until a feed or clip end enables it.
     */
    public final MutableLiveData nextUpEnabledLive = new MutableLiveData(Boolean.FALSE);
    public final MutableLiveData playlistCompleteLive = new MutableLiveData();
    public final MutableLiveData trackIndexLive = new MutableLiveData();
    public final MutableLiveData nextUpIndexLive = new MutableLiveData();
    public final MutableLiveData nextUpVisibleLive = new MutableLiveData();
    public final MutableLiveData countdownVisibleLive = new MutableLiveData();
    public final MutableLiveData countdownTextLive = new MutableLiveData();
    public final MutableLiveData titleLive = new MutableLiveData();
    public final PostedRunnable countdownRunnable = new PostedRunnable(this, 16);
    public final PlayerBridge playlistPresenter;

    public NextUpPresenter(ViewContext playlistController, EventDispatcher dispatcher, EventDispatcher eventBus, MuteStateFilter playerEvents, PlaybackEventRouter stateEvents, EventDispatcher visibilityEvents, PlayerHost playlistState, MiscDispatcher playlistStore, PlayerState playerConfigState, ArrayList plugins, RelatedFeedController feedPlugin, PlayerBridge playlistPresenter) {
        super(dispatcher);
        this.feedItems = new ArrayList();
        this.playlistController = playlistController;
        this.eventBus = eventBus;
        this.playerEvents = playerEvents;
        this.stateEvents = stateEvents;
        this.visibilityEvents = visibilityEvents;
        this.playlistState = playlistState;
        this.playlistStore = playlistStore;
        this.playerConfigState = playerConfigState;
        this.plugins = plugins;
        this.feedPlugin = feedPlugin;
        this.handler = new Handler(Looper.getMainLooper());
        this.playlistPresenter = playlistPresenter;
    }

    /**
     * setActive runs only when activeState does not already hold TRUE, so onOverlayShown is not
     * repeated; the two feed reports are sent on every call.
     */
    public final void showOverlay(String trigger, String mode) {
        if (!((Boolean) this.activeState.getValue()).booleanValue()) {
            this.setActive(Boolean.TRUE);
        }
        this.feedPlugin.reportVisibility(trigger, true);
        // Sent on every call with the current feedItems snapshot, fullscreen flag and countdown
        // seconds.
        this.feedPlugin.reportFeedShown(mode, "overlay", 0, this.feedItems, this.isFullscreen, this.countdownSeconds);
    }

    /**
     * Only acts while activeState is TRUE, so repeated cancels send a single hide report; triggers
     * used here are "play" and "interaction".
     */
    public final void cancelCountdown(String trigger) {
        if (((Boolean) this.activeState.getValue()).booleanValue()) {
            this.setActive(Boolean.FALSE);
            this.feedPlugin.reportVisibility(trigger, false);
        }
    }

    /**
     * Builds the "feedAutoAdvance" payload from the feed controller's current mode, data, shown id
     * and items; ui is "nextup" for a delay of 0 and "overlay" for any other value, so -1 also
     * gives "overlay".
     */
    public final void reportFeedShown(int delay) {
        String ui = delay == 0 ? "nextup" : "overlay";
        ConfirmListener tracker = this.feedPlugin.tracker;
        RelatedFeedController feed = this.feedPlugin;
        String mode = feed.mode;
        List items = feed.currentItems;
        PlaylistItem target = feed.currentItem;
        JSONObject feedData = feed.feedData;
        String feedUrl = feed.feedUrl;
        String feedShownId = feed.feedShownId;
        JSONObject payload = new JSONObject();
        com.jwplayer.api.b.a.t_2 serializer = PlayerHelper.serializer();

        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", feedShownId);
            payload.put("itemsShown", serializer.d(items));
            payload.put("ui", ui);
            // target is added only when the feed has a current item.
            if (target != null) {
                payload.put("target", serializer.c(target));
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the payload built so far is still sent below.
            e.printStackTrace();
        }

        ((PlayerScriptBridge) tracker.bridge).triggerRelatedEvent("feedAutoAdvance", ConfirmListener.buildPayload(feedUrl, payload));
    }

    @Override
    public final void onAudio(MuteEvent event) {
        this.isFullscreen = event.muted;
    }

    /**
     * Hides the countdown and stops pending ticks; the label is reset to nextUpText only when a
     * RelatedConfig exists.
     */
    public final void hideNextUp() {
        this.countdownVisibleLive.setValue(Boolean.FALSE);
        this.handler.removeCallbacks(this.countdownRunnable);
        if (this.feedPlugin.config != null) {
            this.countdownTextLive.setValue(this.nextUpText);
        }

    }

    /**
     * Ignored when no playlist is stored or the index is not below its size; for a 3-item list,
     * index 3 does nothing.
     */
    public final void playNextItem(int index) {
        if (this.playlistLive.getValue() != null && index < ((List) this.playlistLive.getValue()).size()) {
            // When the next-up prompt is hidden, the discovery view is opened with the feed's
            // current items before playing; this unboxing relies on setup having set the holder to
            // FALSE.
            if (!((Boolean) this.nextUpVisibleLive.getValue()).booleanValue()) {
                RelatedFeedController feed = this.feedPlugin;
                feed.showDiscovery(feed.currentItems);
            }

            this.playOverlayItem(index);
        }

    }

    /**
     * With next-up hidden, the index goes to the regular playlist store and the countdown is
     * cancelled; with it visible, the index selects from the related list instead.
     */
    public final void playItemAt(int index) {
        if (!((Boolean) this.nextUpVisibleLive.getValue()).booleanValue()) {
            this.playlistStore.sendPlaylistItem(index);
            this.cancelCountdown("play");
        } else {
            this.playOverlayItem(index);
        }

    }

    @Override
    public final void onPlay(SpeedEvent event) {
        // Any event on this listener counts as user interaction and dismisses the overlay.
        this.cancelCountdown("interaction");
    }

    @Override
    public final void onTrack(PageChangeEvent event) {
        this.trackIndexLive.setValue(event.index);
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent event) {
        // A new playlist item resets the prompt: the overlay is hidden, the label is restored and
        // any countdown is stopped.
        this.nextUpIndexLive.setValue(event.index);
        this.setActive(Boolean.FALSE);
        this.countdownTextLive.setValue(this.nextUpText);
        this.hideNextUp();
    }

    /**
     * Acts only with a RelatedConfig and a non-empty playlistLive. The mode cfg.b defaults to
     * "none". "autoplay" is enabled with auto, "none" is enabled without auto, "show" has auto
     * only, and any other mode has neither. Example: "autoplay" with a delay of 5 sets seconds to
     * 5, shows the countdown, formats the text with 5, runs the first tick and shows the overlay.
     * "none" with a delay of 5 gives seconds 0, a hidden countdown, the unformatted text and no
     * overlay.
     */
    @Override
    public final void onClipEnd() {
        RelatedConfig cfg = this.feedPlugin.config;
        boolean countdownVisible = true;
        boolean hasPlaylist = this.playlistLive.getValue() != null && ((List) this.playlistLive.getValue()).size() > 0;
        if (cfg != null && hasPlaylist) {
            // Set before the branches so playItemAt at the end of the zero-delay path routes to
            // playOverlayItem.
            this.nextUpVisibleLive.setValue(Boolean.TRUE);
            this.nextUpIndexLive.setValue(0);
            String mode = cfg.b != null ? cfg.b : "none";
            boolean enabled = mode.equals("autoplay") || mode.equals("none");
            this.nextUpEnabledLive.setValue(enabled);
            boolean auto = mode.equals("autoplay") || mode.equals("show");
            this.autoAdvanceEnabled = auto;
            if (enabled) {
                int delay = cfg.a();
                if (delay > 0) {
                    int seconds;
                    if (this.autoAdvanceEnabled.booleanValue()) {
                        seconds = cfg.a();
                    } else {
                        seconds = 0;
                    }

                    this.nextUpSeconds = seconds;
                    this.countdownSeconds = seconds;
                    MutableLiveData countdownLive = this.countdownVisibleLive;
                    Boolean showCountdown;
                    if (seconds <= 0) {
                        countdownVisible = false;
                    }

                    showCountdown = countdownVisible;
                    countdownLive.setValue(showCountdown);
                    String countdownText;
                    if (this.countdownSeconds > 0) {
                        countdownText = String.format(this.countdownFormat, this.countdownSeconds);
                    } else {
                        countdownText = this.countdownFormat;
                    }

                    this.countdownTextLive.setValue(countdownText);
                    // Removes any pending post before invoking countdownRunnable directly, so an
                    // earlier scheduled tick is not left queued beside this one.
                    this.handler.removeCallbacks(this.countdownRunnable);
                    this.countdownRunnable.run();
                } else {
                    // No countdown: advance to the first related item right away
                    this.autoAdvanceEnabled = Boolean.FALSE;
                    // Reached when the configured delay is 0 or less; the first related item plays
                    // without a countdown.
                    this.reportFeedShown(cfg.a());
                    this.playItemAt(0);
                }
            }

            // Non-null here because it was assigned just above, and it is cleared on the
            // zero-delay path, which shows no overlay.
            if (this.autoAdvanceEnabled.booleanValue()) {
                this.showOverlay("complete", "complete");
            }
        }

    }

    @Override
    public final void onItemChanged(TextChangeEvent event) {
        // A new playlist hides next-up and clears the title; the stored list is what setActive
        // checks before showing anything.
        this.nextUpVisibleLive.setValue(Boolean.FALSE);
        this.titleLive.setValue("");
        this.playlistCompleteLive.setValue(event.playlist);
    }

    /**
     * Marks next-up visible and enabled even when data.items is null, in which case the previous
     * playlistLive and feedItems are kept.
     */
    @Override
    public final void onFeedLoaded(ItemList data) {
        this.nextUpVisibleLive.setValue(Boolean.TRUE);
        this.nextUpEnabledLive.setValue(Boolean.TRUE);
        if (data.items != null) {
            // playlistLive holds data.items itself, while feedItems gets its own copy, so detach's
            // clear empties data.items but not feedItems.
            this.playlistLive.setValue(data.items);
            this.feedItems = new ArrayList(data.items);
            this.nextUpIndexLive.setValue(0);
        }

        RelatedConfig cfg = this.feedPlugin.config;
        if (cfg != null) {
            // The delay is refreshed here, but nextUpSeconds is overwritten again in onClipEnd.
            this.nextUpSeconds = cfg.a();
        }

    }

    @Override
    public final void onItemChanged(ConfirmListener event) {
        // The title comes from the event's bridge field, cast to PlaylistItem.
        this.titleLive.setValue(((PlaylistItem) event.bridge).title);
    }

    @Override
    public final void setup(PlayerConfig config) {
        super.setup(config);
        // Loaded here because hideNextUp, onPlaylistItem and onClipEnd use these strings, which
        // stay null before setup.
        this.nextUpText = this.playlistController.context.getString(R.string.jwplayer_next_up);
        this.countdownFormat = this.playlistController.context.getString(R.string.jwplayer_next_up_countdown);
        this.state = 1;
        this.nextUpVisibleLive.setValue(Boolean.FALSE);
        this.countdownVisibleLive.setValue(Boolean.FALSE);
        this.feedPlugin.listeners.add(this);
        this.eventBus.addListener(EventCategory.PLAYLIST_ITEM, this);
        this.eventBus.addListener(EventCategory.PLAYLIST_COMPLETE, this);
        this.eventBus.addListener(EventCategory.PLAYLIST, this);
        this.playerEvents.addListener(ConnectionState.CHANGED, this);
        this.visibilityEvents.addListener(LoadMode.CHANGED, this);
        this.stateEvents.addListener(SeverityLevel.PLAY, this);
        // Start index is config.D, or 0 when D is null, or -1 without a playlist; a 3-item
        // playlist with no D gives 0.
        int index = -1;
        if (config.playlist != null && config.playlist.size() > 0) {
            this.playlistCompleteLive.setValue(config.playlist);
            Integer startIndex = config.D;
            index = startIndex != null ? startIndex.intValue() : 0;
        } else {
            this.playlistCompleteLive.setValue(null);
        }

        this.nextUpIndexLive.setValue(index);
        this.feedItems = new ArrayList();
        this.titleLive.setValue("");
        this.nextUpEnabledLive.setValue(Boolean.FALSE);
    }

    @Override
    public final void detach() {
        // Unregisters exactly the six registrations made in setup.
        super.detach();
        this.feedPlugin.listeners.remove(this);
        this.eventBus.removeListener(EventCategory.PLAYLIST_ITEM, this);
        this.eventBus.removeListener(EventCategory.PLAYLIST, this);
        this.eventBus.removeListener(EventCategory.PLAYLIST_COMPLETE, this);
        this.playerEvents.removeListener(ConnectionState.CHANGED, this);
        this.visibilityEvents.removeListener(LoadMode.CHANGED, this);
        this.stateEvents.removeListener(SeverityLevel.PLAY, this);
        if (this.playlistLive.getValue() != null) {
            ((List) this.playlistLive.getValue()).clear();
        }

    }

    @Override
    public final void release() {
        // Nulls every collaborator, so any later callback that reaches feedPlugin or the event
        // sources would fail; the handler is final, so only its pending runnable is removed.
        super.release();
        this.eventBus = null;
        this.playerEvents = null;
        this.stateEvents = null;
        this.visibilityEvents = null;
        this.playlistState = null;
        this.feedPlugin = null;
        this.playlistStore = null;
        this.playerConfigState = null;
        this.playlistController = null;
        this.handler.removeCallbacks(this.countdownRunnable);
    }

    /**
     * With no stored playlist, the overlay is forced inactive and plugins are hidden whatever
     * visible says. Otherwise, when autoAdvanceEnabled is TRUE plugins stay hidden, when it is
     * FALSE they follow visible, and when it is null they follow visible. onOverlayHidden fires
     * only when the state captured at show time was 3 and the current state is no longer 3.
     */
    @Override
    public final void setActive(Boolean visible) {
        if (this.playlistCompleteLive.getValue() != null) {
            super.setActive(visible);
            // Plugins are only shown while auto-advance is off
            boolean showFeed = this.autoAdvanceEnabled != null ? !this.autoAdvanceEnabled && visible : visible;
            VisibilityUtil.setVisible(this.plugins, showFeed);
            if (visible) {
                this.state = this.playerConfigState.state;
                this.playlistPresenter.onOverlayShown();
            } else {
                if (this.state == 3 && this.playerConfigState.state != 3) {
                    this.playlistPresenter.onOverlayHidden();
                }

            }
        } else {
            super.setActive(false);
            VisibilityUtil.setVisible(this.plugins, false);
        }

    }

    /**
     * Does no bounds check itself: playNextItem checks the upper bound before calling, while
     * playItemAt calls it directly with its index.
     */
    public final void playOverlayItem(int index) {
        PlaylistItem item = (PlaylistItem) ((List) this.playlistLive.getValue()).get(index);
        this.feedPlugin.reportClick("overlay", 0, this.feedItems, item, this.isFullscreen);
        this.cancelCountdown("play");
        int seconds = this.countdownSeconds;
        // The countdown seconds are read before the call so the bridge receives the value current
        // at click time.
        this.playlistPresenter.playRelatedItem(item, index, seconds);
    }
}
