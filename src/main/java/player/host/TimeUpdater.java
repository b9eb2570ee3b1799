package player.host;

import android.os.Handler;

import callbacks.AdsLayoutHolder;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;
import app.playback3.ExoPlaybackController;
import app.player.events.ConfigEvent;
import app.player.events.PlayerEventListener;

import events.AdBreakEvent;
import events.BufferEvent;
import events.ItemEvent;
import events.ScreenEvent;

import eventtypes.AdEventName;
import eventtypes.LoadEventKind;
import eventtypes.PlaybackType;
import eventtypes.SeverityLevel;

import listeners.AdListener2;
import listeners.ScreenEventListener;
import listeners.PlayerListener;

/**
 * Class that listens for player events and dispatches time updates while the player is playing.
 */
public final class TimeUpdater implements PlayerEventListener, AdListener2,
        ScreenEventListener, PlayerListener {

    /* Routers to which time updates are sent. */
    public final PlaybackEventRouter[] listeners;
    /**
     * The task that repeats the time update.
     */
    public final AdsLayoutHolder updateTask = new AdsLayoutHolder(this, 6);
    /**
     * Handler on which the time updates are posted.
     */
    public final Handler handler;
    /**
     * The player whose position is reported.
     */
    public ExoPlaybackController player;
    /**
     * Whether time updates are paused.
     */
    public boolean paused = false;

    /**
     * Creates the time updater and registers it for its events.
     *
     * @param mainThreadHandler   Used to dispatch time updates on the main thread
     * @param systemPlayerEventSinks Routers to which time updates should be sent
     * @param adListeners     The dispatcher of ad break events.
     * @param errorDispatcher      The dispatcher of error events.
     * @param routingDispatcher           The dispatcher of setup events.
     */
    public TimeUpdater(final Handler mainThreadHandler, PlaybackEventRouter[] systemPlayerEventSinks,
                       EventDispatcher adListeners, PlaybackEventRouter errorDispatcher,
                       EventDispatcher routingDispatcher) {

        // Stored as given. dispatchTime sends only to indexes 0 and 1, so the array needs at least
        // two routers.
        this.listeners = systemPlayerEventSinks;
        this.handler = mainThreadHandler;


        adListeners.addListener(AdEventName.AD_BREAK_START, this);
        adListeners.addListener(AdEventName.AD_BREAK_END, this);
        errorDispatcher.addListener(SeverityLevel.ERROR, this);
        routingDispatcher.addListener(LoadEventKind.SETUP, this);
    }

    @Override
    public void onPlayerEvent(ItemEvent event) {
        // Cancels the pending update without setting paused, so the next dispatchTime call starts
        // the loop again.
        handler.removeCallbacks(updateTask);
    }

    /**
     * Sends the current time to the first two routers and schedules the next update in 50 ms.
     */
    public void dispatchTime() {

        // While paused, no update is posted, which ends the 50 ms loop.
        if (this.paused) {
            return;
        }

        // Dropping the queued update before posting a new one keeps at most one update in the
        // queue, even when onAd calls this while the loop runs.
        this.handler.removeCallbacks(this.updateTask);
        BufferEvent audioTrackTime;
        // player must be set before the first call. Unlike onAd, nothing here checks it for null.
        ExoPlaybackController player = this.player;
        if (player.playerState == null) {
            audioTrackTime = null;
        } else {
            // Milliseconds to seconds, e.g. 1500 ms becomes 1.5.
            audioTrackTime = new BufferEvent(player.publicPlayerApi, player.getCurrentPositionMs() / 1000.0, player.getDuration() / 1000.0);
        }

        // Without a media player no event is sent, but the next update is still posted, so polling
        // goes on.
        if (audioTrackTime != null) {
            PlaybackEventRouter[] listeners = this.listeners;
            for (int i = 0; i < 2; i++) {
                listeners[i].dispatch(PlaybackType.TIME, audioTrackTime);
            }
        }

        // Wait 50ms until repeat
        this.handler.postDelayed(this.updateTask, 50);
    }

    @Override
    public void onEvent(ScreenEvent event) {
        // Type 1 stops the loop and blocks restarts until onAd or dispatch clears paused. Other
        // types are ignored.
        if (event.state == 1) {
            this.handler.removeCallbacks(this.updateTask);
            this.paused = true;
        }
    }

    @Override
    public void onAd(AdBreakEvent event) {
        if (event.type == 1) {
            this.paused = false;

            ExoPlaybackController player = this.player;
            // Restarts the loop only for a set, video-only player. Otherwise paused is cleared and
            // the loop waits for another dispatchTime call.
            if (player != null && player.isVideoOnly()) {
                this.dispatchTime();
            }
        }
    }

    @Override
    public void dispatch(ConfigEvent event) {
        // Clears paused without restarting the loop.
        this.paused = false;
    }
}
