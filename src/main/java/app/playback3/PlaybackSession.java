package app.playback3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import app.event.dispatch.PlaybackEventRouter;
import app.observers.StateObserver;
import app.playback.MediaHandler;
import app.playback2.PlaybackEventHandler;
import app.playback2.PlaybackStateSink;
import app.playback2.PlayerTimeline;
import app.tasks3.PlayerController;
import reporting.EventReporter;

/**
 * One loaded player's session (ExoPlaybackController.attachPlayer): a state observer on the
 * player's listener, through which PlayerListener posts metadata updates ([eventQueue], the main
 * thread) and emits the META event on the player's lifecycle events ([eventBus], where
 * PlayerController subscribes META listeners) with the player ([config]) as payload.
 */
public final class PlaybackSession implements StateObserver {
    public final MediaHandler mediaHandler;
    public final PlaybackEventHandler playbackOutput;
    public final EventReporter eventReporter;
    public final PlaybackStateSink stateSink;
    public final String playerId;
    public final PlayerController config;
    public final PlayerTimeline playerTimeline;
    public final Handler eventQueue = new Handler(Looper.getMainLooper());
    public final ObserverList metadataObservers = new ObserverList();
    public final PlaybackEventRouter eventBus;

    public PlaybackSession(MediaHandler mediaHandler, PlaybackEventHandler playbackOutput, EventReporter eventReporter,
                           PlaybackStateSink stateSink, String playerId, PlayerController config, PlayerTimeline playerTimeline) {
        this.mediaHandler = mediaHandler;
        this.playbackOutput = playbackOutput;
        this.eventReporter = eventReporter;
        this.stateSink = stateSink;
        this.playerId = playerId;
        this.config = config;
        this.playerTimeline = playerTimeline;
        this.eventBus = config.lifecycleEvents;
    }

    /** The metadata observers of this session. */
    public static final class ObserverList {
        public final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();
    }
}
