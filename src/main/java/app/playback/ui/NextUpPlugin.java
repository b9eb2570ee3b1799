/*
 * Decides when to show an up-next overlay for the item after the current one, and which image and
 * title it shows. Item changes pick the next item from the playlist at index + 1, fall back to a
 * related feed at the same index, and publish that item's image and title. Position updates in
 * onControl record position and duration and call checkNextUp. checkNextUp compares the position
 * against a trigger point taken from nextUpOffset or from the percentage in nextUpDuration. Other
 * player events hide the overlay or re-run the check. When the trigger is reached while the feed
 * is active, the showing is reported to the related feed controller.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.core.MiscDispatcher;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.MuteStateFilter;
import app.event.dispatch.PlaybackEventRouter;
import app.model.ItemList;
import app.related.RelatedFeedController;
import app.related.RelatedListener;
import controls.ControlsCallback;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import events.AdBreakEvent;
import events.BufferEvent;
import events.ItemChangeEvent;
import events.ItemChangeEvent2;
import events.ItemEvent;
import events.MuteEvent;
import events.ScreenEvent;
import events.TextChangeEvent;

import handlers.HandlerDispatchBase;

import jsbridge.PlayerBridge;

import listeners.AdListener2;
import listeners.AudioListener;
import listeners.ControlListener;
import listeners.ScreenEventListener;
import listeners.ItemListener;
import listeners.PlayerListener;
import listeners.PlaylistListener;
import listeners.TimeListener;

import eventtypes.AdEventName;
import eventtypes.ConnectionState;
import eventtypes.EventCategory;
import eventtypes.PlaybackType;
import eventtypes.SeverityLevel;

import tracking.ConfirmListener;

import java.util.ArrayList;
import java.util.List;

public final class NextUpPlugin extends ControlComponent
        implements AdListener2, ScreenEventListener, PlayerListener, PlaylistListener, ItemListener,
        TimeListener, ControlListener, AudioListener, ControlsCallback, RelatedListener {
    /**
     * Set through onVisibilityChanged; while true, checkNextUp changes nothing.
     */
    public boolean hidden;
    public MutableLiveData nextImage;
    public MutableLiveData nextTitle;
    public MutableLiveData remainingLabel;
    public EventDispatcher playlistEvents;
    public PlaybackEventRouter playbackRouter;
    public MuteStateFilter muteFilter;
    public EventDispatcher adEvents;
    public PlaybackEventRouter errorRouter;
    public RelatedFeedController relatedFeed;
    public PlayerBridge eventDispatcher;
    public MiscDispatcher miscDispatcher;
    /**
     * Item length from the last onControl event; a negative value means the trigger is never
     * reached.
     */
    public double duration;
    /**
     * Percentage of the duration at which to show the overlay; zero, the setup default, leaves
     * nextUpOffset as configured.
     */
    public int nextUpDuration;
    /**
     * Trigger point in seconds: a positive value counts from the start, zero or negative counts
     * back from the end. It is overwritten whenever nextUpDuration is non-zero.
     */
    public int nextUpOffset;
    public boolean disabled;
    /**
     * The item that would play next; when it is null, checkNextUp does nothing.
     */
    public PlaylistItem currentItem;
    public List playlistItems;
    /**
     * Index of the next item, in the feed or the playlist depending on feedActive.
     */
    public int currentIndex;
    public double position;
    public int remainingTime;
    public boolean muted;
    /**
     * True after a related feed loads and false once a new playlist arrives; it chooses which list
     * controlsList slices.
     */
    public boolean feedActive;
    public List feedItems;
    /**
     * Set by a ScreenEvent and cleared by onAd; while it is set, checkNextUp never turns the
     * overlay on.
     */
    public boolean overlayShown;

    public NextUpPlugin(EventDispatcher eventDispatcher) {
        super(eventDispatcher);
    }

    public final void checkNextUp(double time) {
        if (this.currentItem != null && !this.disabled) {
            double total = this.duration;
            boolean defaultShow = false;
            boolean reached;
            if (!(total < 0.0)) {
                if (this.nextUpDuration != 0) {
                    // The percentage is written back to nextUpOffset. For example, duration 120.7
                    // with nextUpDuration 75 gives (120 * 75) / 100 = 90, because the duration is
                    // truncated before multiplying, so the trigger is at 90 s.
                    this.nextUpOffset = (int)(this.duration) * this.nextUpDuration / 100;
                }

                // A non-positive offset counts back from the end of the item
                if (this.nextUpOffset <= 0) {
                    // With the default -10 and a 120 s item, reached is true from 110 s; an offset
                    // of 0 triggers only at the very end.
                    reached = time >= this.duration + (double)this.nextUpOffset;
                } else {
                    reached = time >= (double)this.nextUpOffset;
                }
            } else {
                reached = false;
            }

            // The cast truncates toward zero, so 0.6 s left gives 0.
            this.remainingTime = (int)(this.duration - time);
            // It acts only when reached differs from the current active value, so repeated updates
            // on the same side of the trigger do nothing.
            if (!this.hidden && reached != (Boolean)this.activeState.getValue()) {
                // show ends up true only when the trigger is reached, at least one whole second
                // remains, and no screen event has suppressed the overlay; otherwise the overlay
                // is turned off.
                boolean show = defaultShow;
                if (reached) {
                    show = defaultShow;
                    if (this.remainingTime != 0) {
                        show = defaultShow;
                        if (!this.overlayShown) {
                            show = true;
                        }
                    }
                }

                this.setActive(show);
                // Only a feed-sourced next item is reported, passing its index, the one-element
                // list from controlsList, the mute state and the remaining seconds.
                if (reached && this.feedActive) {
                    this.relatedFeed.reportFeedShown("time",
                            "nextup", this.currentIndex, this.controlsList(), this.muted, this.remainingTime);
                }
            }

        }
    }

    @Override
    public final void onAd(AdBreakEvent adBreakEvent) {
        // Clearing the suppression and re-checking at the last known position lets the overlay
        // return after an ad event.
        this.overlayShown = false;
        this.checkNextUp(this.position);
    }

    @Override
    public final void onAudio(MuteEvent muteEvent) {
        this.muted = muteEvent.muted;
    }

    @Override
    public final void onControl(BufferEvent bufferEvent) {
        // Position and duration are stored before the check, so checkNextUp uses this event's
        // duration.
        this.position = bufferEvent.position;
        this.duration = bufferEvent.duration;
        this.checkNextUp(this.position);
        int remaining = (int)(this.duration - this.position);
        this.remainingLabel.setValue(remaining);
        // Hides once less than a whole second remains; for example, duration 120 with position
        // 119.4 gives 0.
        if (remaining == 0) {
            this.setActive(false);
        }
    }

    @Override
    public final void onEvent(ScreenEvent screenEvent) {
        // Marks the overlay as suppressed, so later checks keep it hidden until onAd clears the
        // flag.
        this.overlayShown = true;
        this.setActive(false);
    }

    @Override
    public final void onFeedLoaded(ItemList itemList) {
        this.feedActive = true;
        this.feedItems = itemList.items;
        // An empty feed leaves currentIndex and currentItem unchanged.
        if (this.feedItems.size() > 0) {
            this.currentIndex = 0;
            this.currentItem = (PlaylistItem)this.feedItems.get(0);
        }

    }

    @Override
    public final void onItemChanged(ConfirmListener confirmListener) {
        PlaylistItem item = (PlaylistItem)confirmListener.bridge;
        String title = null;
        String image;
        // A null item clears both image and title.
        if (item == null) {
            image = null;
        } else {
            image = item.image;
        }

        this.nextImage.setValue(image);
        if (item != null) {
            title = item.title;
        }

        this.nextTitle.setValue(title);
    }

    @Override
    public final void onItemChanged(TextChangeEvent textChangeEvent) {
        // A new playlist switches the next-item lookup from the feed back to the playlist.
        this.feedActive = false;
        this.playlistItems = textChangeEvent.playlist;
    }

    @Override
    public final void onPlayerEvent(ItemEvent itemEvent) {
        if ((Boolean)this.activeState.getValue()) {
            this.setActive(false);
        }

    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent itemChangeEvent) {
        HandlerDispatchBase router = this.playbackRouter;
        // TIME is not registered in setup; each item change removes and re-adds it, so this
        // listener receives TIME only once an item has started.
        router.removeListener(PlaybackType.TIME, this);
        this.playbackRouter.addListener(PlaybackType.TIME, this);
        this.setActive(false);
        // The next item is one past the reported index. For example, index 2 in a three-item
        // playlist gives 3, which equals the size, so there is no playlist successor.
        this.currentIndex = itemChangeEvent.index + 1;
        PlaylistItem nextItem;
        if (this.currentIndex == this.playlistItems.size()) {
            nextItem = null;
        } else {
            nextItem = (PlaylistItem)this.playlistItems.get(this.currentIndex);
        }

        this.currentItem = nextItem;
        // Without a playlist successor, the feed is tried at the same index.
        if (this.currentItem == null && this.feedItems.size() > 0) {
            if (this.currentIndex >= this.feedItems.size()) {
                nextItem = null;
            } else {
                nextItem = (PlaylistItem)this.feedItems.get(this.currentIndex);
            }

            this.currentItem = nextItem;
        }

        MutableLiveData imageLive = this.nextImage;
        nextItem = this.currentItem;
        String image;
        // Both image and title are published as null when no next item exists.
        if (nextItem == null) {
            image = null;
        } else {
            image = nextItem.image;
        }

        imageLive.setValue(image);
        MutableLiveData titleLive = this.nextTitle;
        nextItem = this.currentItem;
        String title;
        if (nextItem == null) {
            title = null;
        } else {
            title = nextItem.title;
        }

        titleLive.setValue(title);
    }

    @Override
    public final void onTime(ItemChangeEvent2 itemChangeEvent2) {
        this.setActive(false);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The flag is stored into hidden as given: true hides the overlay at once, and false
        // re-runs the check at the last position.
        this.hidden = visible;
        if (visible) {
            this.setActive(false);
        } else {
            this.checkNextUp(this.position);
        }

    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.feedActive = false;
        RelatedFeedController feedController = this.relatedFeed;
        // Adds itself to the feed controller's listener list; detach removes it.
        feedController.listeners.add(this);
        // c and d are nullable config values. A missing c gives an offset of -10, counted back
        // from the end, and a missing d gives 0, which turns the percentage off.
        Integer configValue = playerConfig.c;
        int value;
        if (configValue != null) {
            value = configValue;
        } else {
            value = -10;
        }

        this.nextUpOffset = value;
        configValue = playerConfig.d;
        if (configValue != null) {
            value = configValue;
        } else {
            value = 0;
        }

        this.nextUpDuration = value;
        this.playlistEvents.addListener(EventCategory.PLAYLIST, this);
        this.playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        this.errorRouter.addListener(SeverityLevel.ERROR, this);
        this.playbackRouter.addListener(PlaybackType.SEEK, this);
        this.muteFilter.addListener(ConnectionState.MUTE, this);
        this.adEvents.addListener(AdEventName.AD_BREAK_START, this);
        this.adEvents.addListener(AdEventName.AD_BREAK_END, this);
    }

    @Override
    public final void detach() {
        super.detach();
        this.relatedFeed.listeners.remove(this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST, this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_ITEM, this);
        this.playbackRouter.removeListener(PlaybackType.SEEK, this);
        // TIME is removed here even though it was added in onPlaylistItem, not in setup.
        this.playbackRouter.removeListener(PlaybackType.TIME, this);
        this.muteFilter.removeListener(ConnectionState.MUTE, this);
        this.errorRouter.removeListener(SeverityLevel.ERROR, this);
        this.adEvents.removeListener(AdEventName.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEventName.AD_BREAK_END, this);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.playbackRouter = null;
        this.muteFilter = null;
        this.miscDispatcher = null;
        this.relatedFeed = null;
        this.eventDispatcher = null;
        this.errorRouter = null;
        this.adEvents = null;
    }

    /**
     * Returns a one-element view of the next item from the feed or the playlist, depending on
     * feedActive; currentIndex must be below that list's size.
     */
    public final List controlsList() {
        List subList;
        if (this.feedActive) {
            List feed = this.feedItems;
            int index = this.currentIndex;
            subList = feed.subList(index, index + 1);
        } else {
            List playlist = this.playlistItems;
            int index = this.currentIndex;
            subList = playlist.subList(index, index + 1);
        }

        return subList;
    }
}
